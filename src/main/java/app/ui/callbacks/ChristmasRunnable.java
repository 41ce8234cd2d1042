/*
 * Deferred task posted against ChristmasActivity: mode 0 calls refreshData, and any other mode
 * shows the popup ads dialog. Both branches check isFinishing first, because the runnable can run
 * after the activity has begun closing, when showing a dialog could fail.
 */
package app.ui.callbacks;

import app.dialogs.DialogHelper;
import selnetor.binge4k.activity.ui.ChristmasActivity;

public final class ChristmasRunnable implements Runnable {
    public final int mode;
    public final ChristmasActivity activity;

    public ChristmasRunnable(ChristmasActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                ChristmasActivity a = activity;
                if (!a.isFinishing()) a.refreshData();
                return;
            }
            default: {
                ChristmasActivity a = activity;
                if (!a.isFinishing()) DialogHelper.showPopupAdsDialog(a);
            }
        }
    }
}
