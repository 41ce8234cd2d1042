package runnables;

import selnetor.binge4k.activity.ExoPlayerLiveActivity;

/** Run on the UI thread when the live player opens: kind 17 starts the current channel. */
public final class DeferredTask implements Runnable {

    public final Object target;
    public final int kind;

    public DeferredTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ExoPlayerLiveActivity) target).playCurrentChannel();
    }
}
