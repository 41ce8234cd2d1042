package app.ui.callbacks;

import selnetor.binge4k.activity.ui.VUIActivity;

/**
 * The progress ticker of a VUIActivity section while its list downloads: one step every 20 ms up
 * to 90, where it waits for the download to end (VUIProgressRunnable then runs it to 100). Kinds 2
 * and 4 come from VUIActivityListener (movies, series), 3 from VuiLoadCallback (live).
 */
public final class VUIListenerTask implements Runnable {
    private static final int LOADING_LIMIT = 90;

    public final Object callback;
    public final int kind;

    public VUIListenerTask(Object callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                VUIActivity a = ((VUIActivityListener) callback).activity;
                if (a.movieProgress < LOADING_LIMIT) {
                    a.movieProgress++;
                    a.movieProgressBar.setProgress(a.movieProgress);
                    a.movieProgressView.postDelayed(this, 20L);
                }
                return;
            }
            case 3: {
                VUIActivity a = ((VuiLoadCallback) callback).activity;
                if (a.liveProgress < LOADING_LIMIT) {
                    a.liveProgress++;
                    a.liveProgressBar.setProgress(a.liveProgress);
                    a.liveHandler.postDelayed(this, 20L);
                }
                return;
            }
            default: {
                VUIActivity a = ((VUIActivityListener) callback).activity;
                if (a.seriesProgress < LOADING_LIMIT) {
                    a.seriesProgress++;
                    a.seriesProgressBar.setProgress(a.seriesProgress);
                    a.seriesProgressView.postDelayed(this, 20L);
                }
            }
        }
    }
}
