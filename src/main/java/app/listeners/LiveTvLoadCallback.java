/*
 * The category list and the channel pages of the live TV screen are loaded through this callback,
 * chosen by the mode. Mode 0 handles the category load. It rebuilds the categories list, putting
 * three fixed entries (favourite, recently, recently added) in front on non-playlist pages,
 * installs a new CategoryAdapter, selects the first loaded category and starts playing it. It then
 * rewires the search box. Other modes handle channel pages exactly as LiveTvCallback.onListLoaded
 * does. In mode 0 the progress dialog shown by onStart is dismissed on every result, unless the
 * activity is finishing.
 */
package app.listeners;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.callback1.ListListener;
import app.callback1.LoadingListener;
import app.models.GroupEntry;
import app.ui.adapters.CategoryAdapter;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.LiveTvActivityInBackground;

public final class LiveTvLoadCallback implements ListListener, LoadingListener {
    public final int mode;
    public final LiveTvActivityInBackground background;
    public LiveTvLoadCallback(LiveTvActivityInBackground background, int mode) {
        this.mode = mode;
        this.background = background;
    }
    @Override
    public final void onListLoaded(String fetchStatus, ArrayList listData) {
        switch (mode){
            case 0 ->{
                if (background.isFinishing()) {
                    return;
                }
                background.progressDialog.dismiss();
                // On a failure or an empty list the existing categories and adapter are kept, and
                // only the empty-state views are refreshed.
                if (!fetchStatus.equals("1") || listData.isEmpty()) {
                    background.updateContentVisibility();
                    return;
                }
                if (!background.categories.isEmpty()) {
                    background.categories.clear();
                }
                // Playlist pages key categories by title and other pages by id. categoryId is
                // always taken from the first loaded group, which is exactly what the selected
                // position points at.
                if (background.pageType.equals("playlist"))
                    background.categoryId = ((GroupEntry) listData.get(0)).title;
                else {
                    background.categoryId = ((GroupEntry) listData.get(0)).id;
                    background.categories.add(new GroupEntry("01", background.getString(R.string.favourite), ""));
                    background.categories.add(new GroupEntry("02", background.getString(R.string.recently), ""));
                    background.categories.add(new GroupEntry("03", background.getString(R.string.recently_add), ""));
                }
                background.categories.addAll(listData);
                background.rowAdapter = new CategoryAdapter(background, background.categories, new LiveTvBackgroundListener(background));
                background.categoryRecycler.setAdapter(background.rowAdapter);
                // Position 3 follows from the fixed entries. Non-playlist pages have the three
                // fixed entries at 0 to 2, so the first loaded group sits at 3; playlist pages
                // have no fixed entries, so it sits at 0.
                background.rowAdapter.setSelectedPosition(background.pageType.equals("playlist") ? 0 : 3);
                background.selectedIndex = !background.pageType.equals("playlist") ? 3 : 0;
                // Playback starts only after categoryId and the selection are set, since both come
                // from the same first group.
                background.playCurrentChannel();
                EditText searchInputField = background.findViewById(R.id.edt_search);
                // setOnEditorActionListener replaces any earlier handler, so repeated loads leave
                // a single one.
                searchInputField.setOnEditorActionListener(new EditorActionHandler(background, 6));
                // The previous watcher is kept as a view tag under R.id.edt_search and removed
                // first. Without that, each reload would stack another watcher filtering an older
                // adapter.
                Object previousWatcher = searchInputField.getTag(R.id.edt_search);
                if (previousWatcher instanceof TextWatcher)
                    searchInputField.removeTextChangedListener((TextWatcher) previousWatcher);
                SearchTextWatcher searchWatcher = new SearchTextWatcher(background.rowAdapter, 8);
                searchInputField.addTextChangedListener(searchWatcher);
                searchInputField.setTag(R.id.edt_search, searchWatcher);
            }
            default -> {
                if (background.isFinishing()) {
                    return;
                }
                background.progressBar.setVisibility(View.GONE);
                if (Boolean.TRUE.equals(background.isLoading))
                    return;

                if (fetchStatus.equals("1")) {
                    if (listData.isEmpty()) {
                        background.isLoading = Boolean.TRUE;
                        background.updateContentVisibility();
                    } else {
                        background.channels.addAll(listData);
                        background.page++;
                        background.showChannels();
                    }
                } else {
                    background.updateContentVisibility();
                }
                // As in LiveTvCallback, hasLoaded is cleared after every handled page, but not
                // when the early returns above are taken.
                background.hasLoaded = Boolean.FALSE;
            }
        }
    }

    @Override
    public final void onStart() {
        switch (mode) {
            case 0 -> {
                // Mode 0 blocks the screen with a modal dialog while the category list loads.
                background.progressDialog.show();
            }
            default -> {
                if (background.channels.isEmpty()) {
                    background.progressBar.setVisibility(View.VISIBLE);
                    background.emptyContainer.setVisibility(View.GONE);
                }
            }
        }
    }

}
