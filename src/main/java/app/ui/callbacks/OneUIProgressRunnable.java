/*
 * Advances the OneUIActivity progress bars one step per run by reposting itself every 10 ms on the
 * matching handler. The mode chooses the bar: 0 movies, 1 live, 2 live plus the tv date, 3 movies
 * plus the movies date, 4 series plus the series date, and any other value series alone. The tick
 * counters are fields of the activity, shared with OneUILoadCallback and OneUIUpdateCallback,
 * which reset them to 0 before the chain is started. A chain ends once its counter reaches 100.
 */
package app.ui.callbacks;

import android.view.View;

import store.DateStore;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.OneUIActivity;

public final class OneUIProgressRunnable implements Runnable {
    public final int mode;
    public final OneUIActivity activity;

    public OneUIProgressRunnable(OneUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Advances one progress bar by a step every 10 ms until 100; its section is hidden at 99.
    @Override
    public final void run() {
        // An unlisted mode such as 5, used by the series load, falls to the default branch and
        // drives the series bar.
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

    private void runMovieProgress(OneUIActivity h) {
        // The counter is read once into i, checked and then stored as i + 1. From 0, the run that
        // stores 100 still reposts, and the next run sees 100 and stops, for 101 runs in all.
        int i = h.movieProgressTick;
        if (i < 100) {
            h.movieProgressTick = i + 1;
            h.movieProgress.setProgress(h.movieProgressTick);

            // The movie section is hidden when the count reaches 99, one step before the chain's
            // last increment to 100.
            if (h.movieProgressTick == 99) {
                h.findViewById(R.id.vw_movie).setVisibility(View.GONE);
                h.movieProgress.setVisibility(View.GONE);
            }
            h.movieHandler.postDelayed(this, 10);
        }
    }

    private void runLiveProgress(OneUIActivity h) {
        int i = h.liveProgressTick;
        if (i < 100) {
            h.liveProgressTick = i + 1;
            h.liveProgress.setProgress(h.liveProgressTick);

            // At 99 all four live sections and the bar are hidden together. The chain keeps
            // running for one more step on the hidden bar.
            if (h.liveProgressTick == 99) {
                h.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                h.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                h.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                h.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                h.liveProgress.setVisibility(View.GONE);
            }
            h.liveHandler.postDelayed(this, 10);
        }
    }

    private void runUpdateTv(OneUIActivity h) {
        int i = h.liveProgressTick;
        if (i < 100) {
            h.liveProgressTick = i + 1;
            h.liveProgress.setProgress(h.liveProgressTick);

            if (h.liveProgressTick == 99) {
                h.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                h.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                h.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                h.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
                h.liveProgress.setVisibility(View.GONE);
            }
            // The tv date is marked added and its view refreshed on every step while the counter
            // is under 100, not once at the end. A chain starting at 0 does this 100 times.
            h.prefs.markDateAdded("date_tv");
            h.updateDateView(DateStore.isDateEmpty(h.prefs, "date_tv"), "date_tv", false);
            h.liveHandler.postDelayed(this, 10);
        }
    }

    private void runUpdateMovies(OneUIActivity h) {
        int i = h.movieProgressTick;
        if (i < 100) {
            h.movieProgressTick = i + 1;
            h.movieProgress.setProgress(h.movieProgressTick);

            if (h.movieProgressTick == 99) {
                h.findViewById(R.id.vw_movie).setVisibility(View.GONE);
                h.movieProgress.setVisibility(View.GONE);
            }
            // Same per-step date marking as the tv case, for the movies key and the movie bar.
            h.prefs.markDateAdded("date_movies");
            h.updateDateView(DateStore.isDateEmpty(h.prefs, "date_movies"), "date_movies", false);
            h.movieHandler.postDelayed(this, 10);
        }
    }

    private void runUpdateSeries(OneUIActivity h) {
        int i = h.serialsProgressTick;
        if (i < 100) {
            h.serialsProgressTick = i + 1;
            h.serialsProgress.setProgress(h.serialsProgressTick);

            if (h.serialsProgressTick == 99) {
                h.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                h.serialsProgress.setVisibility(View.GONE);
            }
            // Series variant of the same per-step date update, driven by serialsProgressTick.
            h.prefs.markDateAdded("date_series");
            h.updateDateView(DateStore.isDateEmpty(h.prefs, "date_series"), "date_series", false);
            h.serialsHandler.postDelayed(this, 10);
        }
    }

    private void runSeriesProgress(OneUIActivity h) {
        int i = h.serialsProgressTick;
        if (i < 100) {
            h.serialsProgressTick = i + 1;
            h.serialsProgress.setProgress(h.serialsProgressTick);

            if (h.serialsProgressTick == 99) {
                h.findViewById(R.id.vw_serials).setVisibility(View.GONE);
                h.serialsProgress.setVisibility(View.GONE);
            }
            h.serialsHandler.postDelayed(this, 10);
        }
    }
}
