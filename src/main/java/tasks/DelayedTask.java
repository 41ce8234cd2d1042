/*
 * Advances one home tile's loading bar by one step per run and reposts itself every 20 ms until
 * the counter reaches 90. The constructor keeps a callback and a kind; run switches on the kind to
 * pick the callback type, the activity it holds, and which counter, bar and posting target on that
 * activity move. The counter lives on the activity, so whoever posts the first run decides its
 * starting value.
 */
package tasks;

import app.ui.callbacks.BlackPantherAddListener;
import app.ui.callbacks.ChristmasLoadCallback;
import app.ui.callbacks.ChristmasUpdateCallback;
import app.ui.callbacks.MovieUiListener;
import app.ui.callbacks.OneUILoadCallback;
import app.ui.callbacks.OneUIUpdateCallback;
import selnetor.binge4k.activity.ui.BlackPantherActivity;
import selnetor.binge4k.activity.ui.ChristmasActivity;
import selnetor.binge4k.activity.ui.MovieUiActivity;
import selnetor.binge4k.activity.ui.OneUIActivity;

/**
 * The progress ticker of a home tile while its list downloads: one step every 20 ms up to 90,
 * where it waits for the download to end (the end ticker then runs it to 100). The kind names
 * the home and the tile; the callback that posted it gives the home screen.
 */
public final class DelayedTask implements Runnable {

    /**
     * Counting from 0, the bar reaches 90 after 90 runs, about 1.8 s at 20 ms a step plus any
     * main-thread delay.
     */
    private static final int LOADING_LIMIT = 90;
    private static final long STEP_MS = 20L;

    public final Object callback;
    public final int kind;

    public DelayedTask(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each kind expects its own callback class and a mismatch fails the cast with
        // ClassCastException; kinds 11 and 13 share ChristmasUpdateCallback, and 23 and every
        // unlisted kind share OneUIUpdateCallback.
        switch (kind) {
            case 9: {
                BlackPantherActivity a = ((BlackPantherAddListener) callback).activity;
                // Once the counter is at or above 90 nothing is reposted, which ends the chain; a
                // run that finds it there changes nothing.
                if (a.progressValue < LOADING_LIMIT) {
                    a.progressValue++;
                    a.progressBar.setProgress(a.progressValue);
                    // The same instance is reposted, so removing this object from the view's queue
                    // stops the ticker.
                    a.progressView.postDelayed(this, STEP_MS);
                }
                return;
            }
            case 11: {
                ChristmasActivity a = ((ChristmasUpdateCallback) callback).activity;
                if (a.movieProgressTick < LOADING_LIMIT) {
                    a.movieProgressTick++;
                    a.movieProgress.setProgress(a.movieProgressTick);
                    // The Christmas and OneUI homes post through a Handler per section rather than
                    // through a view.
                    a.movieHandler.postDelayed(this, STEP_MS);
                }
                return;
            }
            case 12: {
                ChristmasActivity a = ((ChristmasLoadCallback) callback).activity;
                if (a.liveProgressTick < LOADING_LIMIT) {
                    a.liveProgressTick++;
                    a.liveProgress.setProgress(a.liveProgressTick);
                    a.liveHandler.postDelayed(this, STEP_MS);
                }
                return;
            }
            case 13: {
                ChristmasActivity a = ((ChristmasUpdateCallback) callback).activity;
                if (a.serialsProgressTick < LOADING_LIMIT) {
                    a.serialsProgressTick++;
                    a.serialsProgress.setProgress(a.serialsProgressTick);
                    a.serialsHandler.postDelayed(this, STEP_MS);
                }
                return;
            }
            case 21: {
                MovieUiActivity a = ((MovieUiListener) callback).activity;
                if (a.progressValue < LOADING_LIMIT) {
                    a.progressValue++;
                    a.progressBar.setProgress(a.progressValue);
                    a.progressView.postDelayed(this, STEP_MS);
                }
                return;
            }
            case 23: {
                OneUIActivity a = ((OneUIUpdateCallback) callback).activity;
                if (a.movieProgressTick < LOADING_LIMIT) {
                    a.movieProgressTick++;
                    a.movieProgress.setProgress(a.movieProgressTick);
                    a.movieHandler.postDelayed(this, STEP_MS);
                }
                return;
            }
            case 24: {
                OneUIActivity a = ((OneUILoadCallback) callback).activity;
                if (a.liveProgressTick < LOADING_LIMIT) {
                    a.liveProgressTick++;
                    a.liveProgress.setProgress(a.liveProgressTick);
                    a.liveHandler.postDelayed(this, STEP_MS);
                }
                return;
            }
            // Any kind not listed above moves the OneUI series bar.
            default: {
                OneUIActivity a = ((OneUIUpdateCallback) callback).activity;
                if (a.serialsProgressTick < LOADING_LIMIT) {
                    a.serialsProgressTick++;
                    a.serialsProgress.setProgress(a.serialsProgressTick);
                    a.serialsHandler.postDelayed(this, STEP_MS);
                }
                return;
            }
        }
    }
}
