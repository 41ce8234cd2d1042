/*
 * Answers a launcher dialog button: mode 0 closes the launcher activity, and any other mode
 * continues with decideStartScreen. The pressed button is not read, so the mode alone decides the
 * outcome.
 */
package app.listeners;

import android.content.DialogInterface;

import selnetor.binge4k.activity.LauncherActivity;

public final class LauncherDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Fixed at construction; only 0 is treated differently.
     */
    public final int mode;
    public final LauncherActivity activity;

    public LauncherDialogClickListener(LauncherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                int DEFAULT_MODE = LauncherActivity.DEFAULT_MODE;
                activity.finish();
                break;
            default:
                int DEFAULT_MODE0 = LauncherActivity.DEFAULT_MODE;
                activity.decideStartScreen();
                break;
        }
    }
}
