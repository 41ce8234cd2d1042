/*
 * Handles the filter playlist screen's two buttons. Action 0 closes the activity. Any other value
 * opens the filter dialog, passing 1 and a FilterPlaylistCallback built with case 1 for the same
 * activity.
 */
package app.listeners;

import android.view.View;

import app.dialogs.DialogHelper;

import selnetor.binge4k.activity.FilterPlaylistActivity;

public final class FilterPlaylistClickListener implements View.OnClickListener {
    public final int action;
    public final FilterPlaylistActivity activity;

    public FilterPlaylistClickListener(FilterPlaylistActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FilterPlaylistActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = FilterPlaylistActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            default:
                int i3 = FilterPlaylistActivity.DEFAULT_VALUE;
                DialogHelper.showFilterDialog(activity, 1, new FilterPlaylistCallback(activity, 1));
                return;
        }
    }
}
