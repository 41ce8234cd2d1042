package app.listeners;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import selnetor.binge4k.activity.SettingActivity;

/**
 * Each branch only reads a static value and discards it, and kind 1 does nothing, so run has no
 * visible effect.
 */
public final class StaticReadRunnable implements Runnable {
    public final int kind;

    public StaticReadRunnable(int kind) {
        this.kind = kind;
    }

    private void doNothing() {
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int f = SettingActivity.DEFAULT_CODE;
                return;
            case 1:
                break;
            default:
                int r = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
        }
    }
}
