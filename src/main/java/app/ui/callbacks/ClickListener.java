/*
 * Routes each SportsActivity tile click by the mode fixed at construction, either opening a screen
 * or starting a download. Content sections are keyed by dates stored in a.prefs ("date_tv",
 * "date_movies", "date_series"). When that date is empty, the click fetches the section instead of
 * opening it. The reload rows open the reload dialog with a DialogCallback whose mode picks the
 * fetch to run on confirmation. Mode 14, and any value not listed, falls to default, which opens
 * movies.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialogs.DialogHelper;
import store.DateStore;

import selnetor.binge4k.activity.CatchUpActivity;
import selnetor.binge4k.activity.DownloadActivity;
import selnetor.binge4k.activity.LiveTvActivity;
import selnetor.binge4k.activity.LiveTvActivityInBackground;
import selnetor.binge4k.activity.MovieActivity;
import selnetor.binge4k.activity.MultipleScreenActivity;
import selnetor.binge4k.activity.NotificationsActivity;
import selnetor.binge4k.activity.ProfileActivity;
import selnetor.binge4k.activity.RadioActivity;
import selnetor.binge4k.activity.SeriesActivity;
import selnetor.binge4k.activity.SettingActivity;
import selnetor.binge4k.activity.UsersListActivity;
import selnetor.binge4k.activity.ui.SportsActivity;

/**
 * Tile clicks of SportsActivity, picked by mode: 13 live, 14 movies, 0 series, 1 live with EPG,
 * 2 multiple screen, 7 catch-up, 8 radio, 3/4/6 the live, movie and series reload rows, 5
 * notifications, 9 downloads, 10 profile, 11 users, 12 settings.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Chosen once per tile. Values 0 to 13 have their own case, and every other value reaches
     * default.
     */
    public final int mode;
    public final SportsActivity activity;

    public ClickListener(SportsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SportsActivity a = activity;
        // Each case returns, so exactly one action runs per click.
        switch (mode) {
            // Series tile: with no "date_series" date, fetchSeriesList runs and SeriesActivity is
            // not opened on this click.
            case 0:
                // A section without a stored date is downloaded first instead of opened.
                if (DateStore.isDateEmpty(a.prefs, "date_series")) a.fetchSeriesList();
                else a.startActivity(new Intent(a, SeriesActivity.class));
                return;
            // Live with EPG: nothing happens unless ensureTvDateLoaded returns true. The braces
            // scope the local intent i to this case.
            case 1: {
                if (!a.ensureTvDateLoaded()) return;
                Intent i = new Intent(a, LiveTvActivityInBackground.class);
                i.putExtra("pageType", "online");
                a.startActivity(i);
                return;
            }
            case 2:
                if (!a.ensureTvDateLoaded()) return;
                a.startActivity(new Intent(a, MultipleScreenActivity.class));
                return;
            // Live reload row: DialogCallback mode 1 maps to fetchLiveChannels when the user
            // confirms.
            case 3:
                if (DateStore.isDateEmpty(a.prefs, "date_tv")) a.fetchLiveChannels();
                else DialogHelper.showReloadDataDialog(a, "date_tv", new DialogCallback(a, 1));
                return;
            // Movie reload row: DialogCallback mode 2 maps to fetchMovieList.
            case 4:
                if (DateStore.isDateEmpty(a.prefs, "date_movies")) a.fetchMovieList();
                else DialogHelper.showReloadDataDialog(a, "date_movies", new DialogCallback(a, 2));
                return;
            case 5:
                a.startActivity(new Intent(a, NotificationsActivity.class));
                return;
            // Series reload row: DialogCallback mode 3 falls to its default, fetchSeriesList.
            case 6:
                if (DateStore.isDateEmpty(a.prefs, "date_series")) a.fetchSeriesList();
                else DialogHelper.showReloadDataDialog(a, "date_series", new DialogCallback(a, 3));
                return;
            // Catch-up and radio (case 8) share the same ensureTvDateLoaded guard as cases 1 and
            // 2.
            case 7:
                if (!a.ensureTvDateLoaded()) return;
                a.startActivity(new Intent(a, CatchUpActivity.class));
                return;
            case 8:
                if (!a.ensureTvDateLoaded()) return;
                a.startActivity(new Intent(a, RadioActivity.class));
                return;
            case 9:
                a.startActivity(new Intent(a, DownloadActivity.class));
                return;
            case 10:
                a.startActivity(new Intent(a, ProfileActivity.class));
                return;
            // The users list is told with from=app where it was opened from.
            case 11: {
                Intent i = new Intent(a, UsersListActivity.class);
                i.putExtra("from", "app");
                a.startActivity(i);
                return;
            }
            case 12:
                a.startActivity(new Intent(a, SettingActivity.class));
                return;
            // Live tile: the same empty-date check as case 0, but with the live list and
            // LiveTvActivity opened with pageType online.
            case 13: {
                if (DateStore.isDateEmpty(a.prefs, "date_tv")) {
                    a.fetchLiveChannels();
                    return;
                }
                Intent i = new Intent(a, LiveTvActivity.class);
                i.putExtra("pageType", "online");
                a.startActivity(i);
                return;
            }
            // Movie tile (mode 14): fetches movies when "date_movies" is empty, otherwise opens
            // MovieActivity with pageType online.
            default: {
                if (DateStore.isDateEmpty(a.prefs, "date_movies")) {
                    a.fetchMovieList();
                    return;
                }
                Intent i = new Intent(a, MovieActivity.class);
                i.putExtra("pageType", "online");
                a.startActivity(i);
            }
        }
    }
}
