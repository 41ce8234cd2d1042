/*
 * Click handler for the filter screen. When mode is 0 it finishes the activity; otherwise it asks
 * DialogHelper to show dialog 1 and passes a new FilterActivityCallbacks bound to the same
 * activity.
 */
package app.listeners;

import android.view.View;

import app.dialogs.DialogHelper;

import selnetor.binge4k.activity.FilterActivity;

public final class FilterClickListener implements View.OnClickListener {

    public final FilterActivity activity;
    // 0 closes the screen, anything else opens the filter dialog.
    public final int mode;

    public FilterClickListener(FilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;

            default:
                DialogHelper.show(activity, 1, new FilterActivityCallbacks(activity));
                break;
        }
    }

}
