/*
 * Runs one of two dialog follow-ups by mode. Mode 0 returns to SingleStreamActivity and finishes
 * the dialog, and any other mode passes the activity to DialogActivity.performPendingAction.
 */
package app.listeners;

import android.content.Intent;

import selnetor.binge4k.activity.DialogActivity;
import selnetor.binge4k.activity.SingleStreamActivity;

public final class DialogActionRunnable implements Runnable {

    public final int mode;
    public final DialogActivity activity;


    public DialogActionRunnable(DialogActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0:
                int code = DialogActivity.DEFAULT_CODE;
                Intent intent = new Intent(activity, SingleStreamActivity.class);
                // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so an existing SingleStreamActivity in the
                // task is reused and the screens above it close.
                intent.setFlags(67108864);
                activity.startActivity(intent);
                activity.finish();
                return;

            default:
                DialogActivity.performPendingAction(activity);
                return;
        }
    }

}
