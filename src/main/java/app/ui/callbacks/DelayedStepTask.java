package app.ui.callbacks;

import android.view.View;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.BlackPantherActivity;

/**
 * Runs the series bar of BlackPantherActivity to the end after a download: one step every 10 ms
 * up to 100, the series overlay and the bar hidden at 99. BlackPantherAddListener posts kind 5.
 */
public final class DelayedStepTask implements Runnable {
    public final int kind;
    public final BlackPantherActivity activity;

    public DelayedStepTask(BlackPantherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        BlackPantherActivity a = activity;
        if (a.progressValue < 100) {
            a.progressValue++;
            a.progressBar.setProgress(a.progressValue);
            if (a.progressValue == 99) {
                a.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                a.progressBar.setVisibility(View.GONE);
            }
            a.progressView.postDelayed(this, 10L);
        }
    }
}
