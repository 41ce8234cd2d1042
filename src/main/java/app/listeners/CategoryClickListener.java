package app.listeners;

import app.dialogs.DialogHelper;
import app.dialogs.PasswordPrompt;
import app.models.GroupEntry;
import app.ui.adapters.PositionSelectionListener;
import app.util.Constants;
import selnetor.binge4k.activity.FilterPlaylistActivity;

/**
 * The playlist channel picker's groups: kind 2 is a group selected in the list, kind 3 the
 * parental password accepted for a restricted group. Either way the group's channels load.
 */
public final class CategoryClickListener implements PositionSelectionListener, PasswordPrompt {
    public final FilterPlaylistActivity activity;
    public final int kind;

    public CategoryClickListener(FilterPlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    // The same group again, or an index outside the groups, changes nothing.
    @Override
    public void onItemSelected(int position) {
        if (position < 0 || position >= activity.groupList.size() || position == activity.selectedIndex) {
            return;
        }
        GroupEntry group = (GroupEntry) activity.groupList.get(position);
        activity.selectedIndex = position;
        activity.selectedGroup = group.name;
        activity.categoryAdapter.setSelectedPosition(position);
        if (Constants.isRestricted(group.name)) {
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
