/*
 * Self-reposting animation step that raises one of VUIActivity's three counters (movie, live or
 * series) by 1 every 10 ms until it reaches 100. Mode picks the counter and its views: 0 and 3 use
 * the movie fields, 1 and 2 the live fields, and 4 and any other value the series fields. Modes 2,
 * 3 and 4 also call markAdded and setDateState for their date key on each step. The counter has to
 * be set to 0 before posting, as VUIActivityListener.onStart does for movies and series, or the
 * bar resumes from its old value.
 */
package app.ui.callbacks;

import android.view.View;

import store.DateStore;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.VUIActivity;

public final class VUIProgressRunnable implements Runnable {
    public final int mode;
    public final VUIActivity activity;

    public VUIProgressRunnable(VUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                VUIActivity a = activity;
                // Starting from 0, the 99th run raises the counter to 99 and hides the overlay and
                // bar. The 100th run sets 100 and reposts once more, and the 101st finds 100 and
                // stops, so a full pass takes about a second.
                if (a.movieProgress < 100) {
                    a.movieProgress++;
                    a.movieProgressBar.setProgress(a.movieProgress);
                    // The check comes after the increment, so the views hide one step before 100
                    // and the final setProgress(100) lands on a bar that is already hidden.
                    if (a.movieProgress == 99) {
                        a.findViewById(R.id.vw_movie).setVisibility(View.GONE);
                        a.movieProgressBar.setVisibility(View.GONE);
                    }
                    // postDelayed reschedules this same instance on the view's UI thread. When the
                    // guard fails nothing reposts, and that ends the loop.
                    a.movieProgressView.postDelayed(this, 10L);
                }
                return;
            }
            case 1: {
                VUIActivity a = activity;
                if (a.liveProgress < 100) {
                    a.liveProgress++;
                    a.liveProgressBar.setProgress(a.liveProgress);
                    if (a.liveProgress == 99) {
                        // The live section hides four entry views at 99, not just one.
                        a.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        a.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        a.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        a.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        a.liveProgressBar.setVisibility(View.GONE);
                    }
                    a.liveProgressView.postDelayed(this, 10L);
                }
                return;
            }
            case 2: {
                VUIActivity a = activity;
                if (a.liveProgress < 100) {
                    a.liveProgress++;
                    a.liveProgressBar.setProgress(a.liveProgress);
                    if (a.liveProgress == 99) {
                        a.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                        a.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                        a.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                        a.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                        a.liveProgressBar.setVisibility(View.GONE);
                    }
                    // Unlike mode 1, this mode repeats markAdded and setDateState for date_tv on
                    // every step, so a full pass from 0 runs them 100 times.
                    a.dateStore.markAdded("date_tv");
                    a.setDateState(DateStore.isDateEmpty(a.dateStore, "date_tv"), "date_tv", false);
                    a.liveProgressView.postDelayed(this, 10L);
                }
                return;
            }
            case 3: {
                VUIActivity a = activity;
                if (a.movieProgress < 100) {
                    a.movieProgress++;
                    a.movieProgressBar.setProgress(a.movieProgress);
                    if (a.movieProgress == 99) {
                        a.findViewById(R.id.vw_movie).setVisibility(View.GONE);
                        a.movieProgressBar.setVisibility(View.GONE);
                    }
                    // Same pattern for movies: date_movies is marked and its state refreshed on
                    // each of the 100 increments, unlike mode 0.
                    a.dateStore.markAdded("date_movies");
                    a.setDateState(DateStore.isDateEmpty(a.dateStore, "date_movies"), "date_movies", false);
                    a.movieProgressView.postDelayed(this, 10L);
                }
                return;
            }
            case 4: {
                VUIActivity a = activity;
                if (a.seriesProgress < 100) {
                    a.seriesProgress++;
                    a.seriesProgressBar.setProgress(a.seriesProgress);
                    if (a.seriesProgress == 99) {
                        a.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        a.seriesProgressBar.setVisibility(View.GONE);
                    }
                    // Series variant that records date_series on each step; VUIActivityListener
                    // uses the default branch instead and records the date once.
                    a.dateStore.markAdded("date_series");
                    a.setDateState(DateStore.isDateEmpty(a.dateStore, "date_series"), "date_series", false);
                    a.seriesProgressView.postDelayed(this, 10L);
                }
                return;
            }
            // Reached by mode 5 from VUIActivityListener and by any value not matched above. It
            // animates only the series bar and records no date.
            default: {
                VUIActivity a = activity;
                if (a.seriesProgress < 100) {
                    a.seriesProgress++;
                    a.seriesProgressBar.setProgress(a.seriesProgress);
                    if (a.seriesProgress == 99) {
                        a.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                        a.seriesProgressBar.setVisibility(View.GONE);
                    }
                    a.seriesProgressView.postDelayed(this, 10L);
                }
            }
        }
    }
}
