package app.dispatch;

import app.dispatch.g_2;

import app.media.AppDataHelper;

/**
 * Kind 0 calls b() on the secondary's g and every other kind calls c(). secondary must be a g_2.
 */
public final class PlaybackTaskRunnable implements Runnable {
    public final int kind;
    public final AppDataHelper helper;

    public PlaybackTaskRunnable(AppDataHelper appDataHelper, int kind) {
        this.kind = kind;
        this.helper = appDataHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((g_2) this.helper.secondary).g.b();
                break;
            default:
                ((g_2) this.helper.secondary).g.c();
                break;
        }
    }
}
