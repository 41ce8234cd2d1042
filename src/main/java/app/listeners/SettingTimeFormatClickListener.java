/*
 * Handles the time format buttons. Action 0 closes the activity, 1 clears use24Hour, and any other
 * value sets it. Only the activity's field changes; nothing is saved or redrawn here.
 */
package app.listeners;

import android.view.View;

import selnetor.binge4k.activity.SettingTimeFormatActivity;

public final class SettingTimeFormatClickListener implements View.OnClickListener {
    public final int action;
    public final SettingTimeFormatActivity activity;

    public SettingTimeFormatClickListener(SettingTimeFormatActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SettingTimeFormatActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = SettingTimeFormatActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            case 1:
                activity.use24Hour = false;
                return;
            default:
                activity.use24Hour = true;
                return;
        }
    }
}
