package app.listeners;

import selnetor.binge4k.activity.SettingActivity;

/**
 * Kind 0 only reads a static value and discards it, and the other kinds do nothing, so run has no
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
                break;
        }
    }
}
