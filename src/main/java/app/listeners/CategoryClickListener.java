package app.listeners;

import app.dialogs.DialogHelper;
import app.dialogs.PasswordPrompt;
import app.models.GroupEntry;
import app.ui.adapters.PositionSelectionListener;
import app.util.Constants;
import selnetor.binge4k.activity.FilterPlaylistActivity;

/**
 * The playlist channel picker's groups. Kind 2 is the group list's selection: a locked group asks
 * for the parental PIN first (kind 3), any other loads its channels.
 */
public final class CategoryClickListener implements PositionSelectionListener, PasswordPrompt {
    public final FilterPlaylistActivity activity;
    public final int kind;

    public CategoryClickListener(FilterPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int position) {
        if (position < 0 || position >= activity.groupList.size()) {
            return;
        }
        activity.selectedIndex = position;
        activity.selectedGroup = ((GroupEntry) activity.groupList.get(position)).name;
        if (Constants.isRestricted(activity.selectedGroup)) {
            DialogHelper.showChildCountDialog(activity, position, new CategoryClickListener(activity, 3));
        } else {
            activity.loadStreams();
        }
    }

    @Override
    public void onPasswordAccepted() {
        activity.loadStreams();
    }
}
