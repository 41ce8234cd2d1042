package app.ui.callbacks;

import android.view.View;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.MovieUiActivity;

/**
 * Runs the movie bar of MovieUiActivity to the end after a download: one step every 10 ms
 * up to 100, the movie overlay and the bar hidden at 99; at 100 the poster shows the newest movie
 * stored. MovieUiListener posts kind 1.
 */
public final class MovieUiProgressRunnable implements Runnable {
    public final int kind;
    public final MovieUiActivity activity;

    public MovieUiProgressRunnable(MovieUiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        MovieUiActivity a = activity;
        if (a.progressValue < 100) {
            a.progressValue++;
            a.progressBar.setProgress(a.progressValue);
            if (a.progressValue == 99) {
                a.findViewById(R.id.vw_movie).setVisibility(View.GONE);
                a.progressBar.setVisibility(View.GONE);
            }
            if (a.progressValue == 100) {
                a.loadPoster();
            }
            a.progressView.postDelayed(this, 10L);
        }
    }
}
