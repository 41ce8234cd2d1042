/*
 * Handles the interface settings screen's buttons, each instance fixed at construction to one
 * action by its kind. The blur choice is passed to a CallbackDispatcher of kind 0 rather than
 * applied here. Kinds 2 and up all go through activity.applyTheme with a dark flag and a theme
 * page.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callback.CallbackDispatcher;
import selnetor.binge4k.activity.SettingUIActivity;

/**
 * Clicks of the interface settings screen: 0 closes it, 1 picks the blur radius (shown by
 * CallbackDispatcher's blur branch, stored by the save button), 2 to 5 switch the theme to
 * Classic, Dark Grey, Dark Blue and Dark (theme pages 0, 2, 3 and 1).
 */
public final class NavClickListener implements View.OnClickListener {
    /**
     * The offered blur radii, in the order the dialog lists them. The dialog's which index maps
     * back into this array.
     */
    public static final int[] RADII = {1, 5, 10, 15, 20, 25};

    public final SettingUIActivity activity;
    public final int kind;

    public NavClickListener(SettingUIActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SettingUIActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                String[] labels = new String[RADII.length];
                // Stays -1 when the current radius is not one of RADII, which opens the dialog
                // with nothing checked. A radius of 10 checks the third item, index 2.
                int checked = -1;
                for (int i = 0; i < RADII.length; i++) {
                    labels[i] = String.valueOf(RADII[i]);
                    if (RADII[i] == activity.blurRadius) {
                        checked = i;
                    }
                }
                CallbackDispatcher callback = new CallbackDispatcher(activity, 0);
                new AlertDialog.Builder(activity)
                        .setTitle("Blur radius")
                        .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                            callback.onValueChanged(RADII[which]);
                            // The dialog closes on the first pick, so one tap both passes the
                            // value on and dismisses it.
                            dialog.dismiss();
                        })
                        .show();
                return;
            }
            case 2:
                activity.applyTheme(Boolean.FALSE, 0);
                return;
            case 3:
                activity.applyTheme(Boolean.TRUE, 2);
                return;
            case 4:
                activity.applyTheme(Boolean.TRUE, 3);
                return;
            // Kind 5 and any other kind not matched above land here.
            default:
                activity.applyTheme(Boolean.TRUE, 1);
        }
    }
}
