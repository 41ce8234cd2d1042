/*
 * Serves a playlist filter screen as both the listener for its group load and the focus listener
 * for its stream list. onStart shows the progress dialog, and onPlaylistLoaded dismisses it, fills
 * the category list and selects the first group. It then either loads that group's streams or, for
 * a restricted group, shows a dialog first. The search box listeners are attached only after a
 * successful, non-empty load. Losing focus on a stream row returns that stream's id as the
 * activity result and closes the screen.
 */
package app.listeners;

import android.content.Intent;
import android.widget.EditText;

import java.util.ArrayList;

import app.dialogs.DialogHelper;
import app.interfaces.PlaylistListener;
import app.models.GroupEntry;
import app.models.StreamItem;
import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.FocusStateListener;
import app.util.Constants;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.FilterPlaylistActivity;

public final class FilterPlaylistCallback implements PlaylistListener, FocusStateListener {

    public final FilterPlaylistActivity activity;

    public FilterPlaylistCallback(FilterPlaylistActivity activity) {
        this.activity = activity;
    }

    // The filter dialog's callback (kind 1): the picker reads the new order on its next load.
    public FilterPlaylistCallback(FilterPlaylistActivity activity, int kind) {
        this(activity);
    }

    @Override
    public void onPlaylistLoaded(String status, ArrayList items) {
        // status must be non-null, because it is compared with equals.
        FilterPlaylistActivity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        // Only status "1" counts as success; any other value, like an empty list, ends in
        // showNoResults.
        if (status.equals("1")) {
            if (items.isEmpty()) {
                activity.showNoResults();
                return;
            }
            // Items are appended to groupList, so a repeated load adds to the groups already held.
            activity.groupList.addAll(items);
            activity.selectedGroup = ((GroupEntry) items.get(0)).name;
            CategoryAdapter adapter = new CategoryAdapter(activity, activity.groupList, new CategoryClickListener(activity, 2));
            activity.categoryAdapter = adapter;
            activity.categoryRecycler.setAdapter(adapter);
            activity.categoryAdapter.setSelectedPosition(0);
            activity.selectedGroup = ((GroupEntry) activity.groupList.get(0)).name;
            activity.selectedIndex = 0;
            // For a restricted first group the streams are not loaded here; the dialog receives
            // CategoryClickListener mode 3 instead.
            if (Constants.isRestricted(((GroupEntry) activity.groupList.get(0)).name)) {
                DialogHelper.showChildCountDialog(activity, activity.selectedIndex, new CategoryClickListener(activity, 3));
            } else {
                activity.loadStreams();
            }
            EditText edtSearch = activity.findViewById(R.id.edt_search);
            edtSearch.setOnEditorActionListener(new EditorActionHandler(activity, 4));
            edtSearch.addTextChangedListener(new SearchTextWatcher(activity, 4));
            return;
        }
        activity.showNoResults();
    }

    @Override
    public void setItemFocused(int position, boolean hasFocus) {
        // Acts when focus leaves the row, not when it arrives; position must be a valid index into
        // streamList.
        if (!hasFocus) {
            Intent intent = new Intent();
            FilterPlaylistActivity activity = this.activity;
            intent.putExtra("stream_id", ((StreamItem) activity.streamList.get(position)).streamId);
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
    }
}
