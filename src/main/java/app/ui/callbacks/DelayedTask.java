/*
 * Advances one SportsActivity section's progress bar by one step per run. It reposts itself on
 * that section's Handler every 10 ms until the tick reaches 100. kind % 3 picks the section (0
 * live, 1 movies, 2 series). The tick is written back to the activity field so each run continues
 * from the last one. Kinds 3 to 5 also store the section's date and redraw its row on each step.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import store.DateStore;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.SportsActivity;

/**
 * The progress ticker of a SportsActivity section: one step every 10 ms up to 100, the section's
 * overlay hidden at 99. Kinds 0, 1 and 2 (live, movies, series) end a download; 3, 4 and 5 show a
 * background refresh and also store the section's date and redraw it on each step.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final SportsActivity activity;

    public DelayedTask(SportsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        SportsActivity a = activity;
        // Maps 3 to 0, 4 to 1 and 5 to 2, so a refresh kind shares its section's tick, bar,
        // handler and key with the download kind.
        int section = kind % 3;
        int tick = section == 0 ? a.liveProgressTick : section == 1 ? a.movieProgressTick : a.serialsProgressTick;
        // This ends the chain: at 100 nothing is reposted. A later run needs the tick reset to 0
        // first, as ResultCallback.startLoad does.
        if (tick >= 100) {
            return;
        }
        tick++;
        ProgressBar bar;
        Handler handler;
        String key;
        if (section == 0) {
            a.liveProgressTick = tick;
            bar = a.liveProgress;
            handler = a.liveHandler;
            key = "date_tv";
        } else if (section == 1) {
            a.movieProgressTick = tick;
            bar = a.movieProgress;
            handler = a.movieHandler;
            key = "date_movies";
        } else {
            a.serialsProgressTick = tick;
            bar = a.serialsProgress;
            handler = a.serialsHandler;
            key = "date_series";
        }
        bar.setProgress(tick);
        // The overlays hide one step early. The next run still sets 100 and posts once more, and
        // the run after that returns.
        if (tick == 99) {
            if (section == 0) {
                a.findViewById(R.id.vw_live_tv).setVisibility(View.GONE);
                a.findViewById(R.id.vw_live_epg).setVisibility(View.GONE);
                a.findViewById(R.id.vw_catch_up).setVisibility(View.GONE);
                a.findViewById(R.id.vw_multiple_screen).setVisibility(View.GONE);
            } else {
                a.findViewById(section == 1 ? R.id.vw_movie : R.id.vw_serials).setVisibility(View.GONE);
            }
            bar.setVisibility(View.GONE);
        }
        // Refresh kinds call markDateAdded and updateDateView on every step, so up to 100 times
        // per run.
        if (kind >= 3) {
            a.prefs.markDateAdded(key);
            a.updateDateView(DateStore.isDateEmpty(a.prefs, key), key, Boolean.FALSE);
        }
        handler.postDelayed(this, 10);
    }
}
