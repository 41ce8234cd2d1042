/*
 * Builds a single-choice dialog from HOURS, with labels such as "6 Hours" and the activity's
 * current addData preselected, and hands the picked hour count to a CallbackDispatcher.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callback.CallbackDispatcher;
import selnetor.binge4k.activity.SettingAutomationActivity;

/**
 * Clicks of the auto-update settings screen: 0 closes it, 1 picks the update interval in hours,
 * which CallbackDispatcher kind 16 shows; the save button stores it.
 */
public final class SettingAutomationClickListener implements View.OnClickListener {
    public static final int[] HOURS = {1, 2, 3, 5, 6, 12, 24};

    public final SettingAutomationActivity activity;
    public final int kind;

    public SettingAutomationClickListener(SettingAutomationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.finish();
            return;
        }
        String[] labels = new String[HOURS.length];
        // Stays -1 when addData matches no entry, which leaves no row checked; for example addData
        // 4 checks nothing, while 12 checks row 5.
        int checked = -1;
        for (int i = 0; i < HOURS.length; i++) {
            labels[i] = HOURS[i] + " Hours";
            if (HOURS[i] == this.activity.addData) {
                checked = i;
            }
        }
        // Made once per click and captured by the choice lambda below.
        CallbackDispatcher callback = new CallbackDispatcher(this.activity, 16);
        new AlertDialog.Builder(this.activity)
                .setTitle("Update every")
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // which is a row of labels, and the rows line up with HOURS, so picking "24
                    // Hours" passes 24.
                    callback.onValueChanged(HOURS[which]);
                    dialog.dismiss();
                })
                .show();
    }
}
