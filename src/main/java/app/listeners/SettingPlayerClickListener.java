/*
 * Handles the player settings buttons. Action 0 closes the activity, 1 turns hardwareDecoding on,
 * and any other value turns it off. Only the activity's field changes; nothing is saved or redrawn
 * here.
 */
package app.listeners;

import android.view.View;

import selnetor.binge4k.activity.SettingPlayerActivity;

public final class SettingPlayerClickListener implements View.OnClickListener {
    public final int action;
    public final SettingPlayerActivity activity;

    public SettingPlayerClickListener(SettingPlayerActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SettingPlayerActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = SettingPlayerActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            case 1:
                activity.hardwareDecoding = true;
                return;
            default:
                activity.hardwareDecoding = false;
                return;
        }
    }
}
