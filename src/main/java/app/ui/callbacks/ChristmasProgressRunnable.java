/*
 * Drives the ChristmasActivity progress bars by reposting itself on the handler that matches each
 * bar. The mode picks the bar and whether a stored date is also refreshed: 0 movies, 1 live, 2
 * live with the tv date, 3 movies with the movies date, 4 series with the series date, any other
 * value series alone. Each bar's tick counter lives on the activity, and the load callbacks reset
 * it to 0 before the chain starts, so the runnable and the callbacks share that counter.
 */
package app.ui.callbacks;

import android.view.View;

import store.DateStore;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.ChristmasActivity;

public final class ChristmasProgressRunnable implements Runnable {
    public final int mode;
    public final ChristmasActivity activity;

    public ChristmasProgressRunnable(ChristmasActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Advances one progress bar by a step every 10 ms until 100; its section is hidden at 99.
    @Override
    public final void run() {
        // Values above 4, such as 5, fall to the default branch and run the series bar without
        // touching any date.
        switch (mode) {
            case 0:
                runMovieProgress(activity);
                break;
            case 1:
                runLiveProgress(activity);
                break;
            case 2:
                runUpdateTv(activity);
                break;
            case 3:
                runUpdateMovies(activity);
                break;
            case 4:
                runUpdateSeries(activity);
                break;
            default:
                runSeriesProgress(activity);
                break;
        }
    }

    private void runMovieProgress(ChristmasActivity h) {
        // The same check both advances and ends the chain: once the tick is 100 nothing is
        // reposted. A bar starting at 0 runs 101 times, and the last run only sees 100 and
        // returns.
        if (h.movieProgressTick < 100) {
            h.movieProgressTick++;
            h.movieProgress.setProgress(h.movieProgressTick);
            // Hiding at 99 rather than 100 means the final step to 100 is applied to a bar that is
            // already gone.
            if (h.movieProgressTick == 99) {
                h.findViewById(R.id.vw_movie).setVisibility(View.GONE);
                h.movieProgress.setVisibility(View.GONE);
            }
            h.movieHandler.postDelayed(this, 10);
        }
    }

    private void runLiveProgress(ChristmasActivity h) {
        if (h.liveProgressTick < 100) {
            h.liveProgressTick++;
            h.liveProgress.setProgress(h.liveProgressTick);

            if (h.liveProgressTick == 99) {
                h.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                h.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                h.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                h.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                h.liveProgress.setVisibility(View.GONE);
            }
            // The live chain always reposts on liveHandler, the same handler the load callback
            // used for its first post.
            h.liveHandler.postDelayed(this, 10);
        }
    }

    private void runUpdateTv(ChristmasActivity h) {
        if (h.liveProgressTick < 100) {
            h.liveProgressTick++;
            h.liveProgress.setProgress(h.liveProgressTick);

            if (h.liveProgressTick == 99) {
                h.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                h.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                h.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                h.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                h.liveProgress.setVisibility(View.GONE);
            }
            // Unlike mode 1, this marks the tv date added and refreshes its view on every tick,
            // not once. From tick 0 that is 100 writes before the chain stops.
            h.prefs.markDateAdded("date_tv");
            h.updateDateView(DateStore.isDateEmpty(h.prefs, "date_tv"), "date_tv", false);
            h.liveHandler.postDelayed(this, 10);
        }
    }

    private void runUpdateMovies(ChristmasActivity h) {
        if (h.movieProgressTick < 100) {
            h.movieProgressTick++;
            h.movieProgress.setProgress(h.movieProgressTick);
            if (h.movieProgressTick == 99) {
                h.findViewById(R.id.vw_movie).setVisibility(View.GONE);
                h.movieProgress.setVisibility(View.GONE);
            }
            // Same per-tick date marking as runUpdateTv, using the movies key and the movie bar
            // and handler.
            h.prefs.markDateAdded("date_movies");
            h.updateDateView(DateStore.isDateEmpty(h.prefs, "date_movies"), "date_movies", false);
            h.movieHandler.postDelayed(this, 10);
        }
    }

    private void runUpdateSeries(ChristmasActivity h) {
        if (h.serialsProgressTick < 100) {
            h.serialsProgressTick++;
            h.serialsProgress.setProgress(h.serialsProgressTick);
            if (h.serialsProgressTick == 99) {
                h.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                h.serialsProgress.setVisibility(View.GONE);
            }
            // Same per-tick pattern for the series key, on the serials counter and serialsHandler.
            h.prefs.markDateAdded("date_series");
            h.updateDateView(DateStore.isDateEmpty(h.prefs, "date_series"), "date_series", false);
            h.serialsHandler.postDelayed(this, 10);
        }
    }

    private void runSeriesProgress(ChristmasActivity h) {
        if (h.serialsProgressTick < 100) {
            h.serialsProgressTick++;
            h.serialsProgress.setProgress(h.serialsProgressTick);
            if (h.serialsProgressTick == 99) {
                h.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                h.serialsProgress.setVisibility(View.GONE);
            }
            h.serialsHandler.postDelayed(this, 10);
        }
    }
}
