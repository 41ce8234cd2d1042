/*
 * One click listener class serves every tile on ChristmasActivity, with mode selecting the action.
 * Content tiles first look up stored dates under date_movies, date_series or date_tv. An empty
 * list starts that load on the activity; otherwise the tile opens its browsing screen or a reload
 * dialog whose ChristmasActionHandler carries the follow-up. Playback tiles open their screen only
 * when canPlay() returns true. The remaining tiles start a plain activity or show the logout
 * dialog.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialogs.DialogHelper;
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
import selnetor.binge4k.activity.ui.ChristmasActivity;

public final class ChristmasClickListener implements View.OnClickListener {
    /**
     * Modes 0 to 13 are matched explicitly. Any other value, for example 14 or -1, takes the
     * default branch and opens the movie list.
     */
    public final int mode;
    public final ChristmasActivity activity;

    public ChristmasClickListener(ChristmasActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                ChristmasActivity a = activity;
                // Makes the same data check as mode 6 but shows no reload prompt: when series data
                // is already stored it goes straight to SeriesActivity.
                if (a.dateStore.getDates("date_series").isEmpty()) a.loadSeries();
                else a.startActivity(new Intent(a, SeriesActivity.class));
                return;
            }
            case 1: {
                ChristmasActivity a = activity;
                // canPlay() gates the playback screens in modes 1, 2, 7 and 8. When it returns
                // false the click does nothing here.
                if (!a.canPlay()) return;
                Intent i = new Intent(a, LiveTvActivityInBackground.class);
                // The same pageType extra is set for LiveTvActivityInBackground, LiveTvActivity
                // and MovieActivity.
                i.putExtra("pageType", "online");
                a.startActivity(i);
                return;
            }
            case 2: {
                ChristmasActivity a = activity;
                if (!a.canPlay()) return;
                a.startActivity(new Intent(a, MultipleScreenActivity.class));
                return;
            }
            case 3: {
                ChristmasActivity a = activity;
                if (a.dateStore.getDates("date_tv").isEmpty()) a.loadTv();
                else DialogHelper.showReloadDataDialog(a, "date_tv", new ChristmasActionHandler(a, 6));
                return;
            }
            case 4: {
                ChristmasActivity a = activity;
                a.startActivity(new Intent(a, NotificationsActivity.class));
                return;
            }
            case 5: {
                ChristmasActivity a = activity;
                if (a.dateStore.getDates("date_movies").isEmpty()) a.loadMovies();
                else DialogHelper.showReloadDataDialog(a, "date_movies", new ChristmasActionHandler(a, 3));
                return;
            }
            case 6: {
                ChristmasActivity a = activity;
                if (a.dateStore.getDates("date_series").isEmpty()) a.loadSeries();
                else DialogHelper.showReloadDataDialog(a, "date_series", new ChristmasActionHandler(a, 5));
                return;
            }
            case 7: {
                ChristmasActivity a = activity;
                if (!a.canPlay()) return;
                a.startActivity(new Intent(a, CatchUpActivity.class));
                return;
            }
            case 8: {
                ChristmasActivity a = activity;
                if (!a.canPlay()) return;
                a.startActivity(new Intent(a, RadioActivity.class));
                return;
            }
            case 9: {
                ChristmasActivity a = activity;
                a.startActivity(new Intent(a, DownloadActivity.class));
                return;
            }
            case 10: {
                ChristmasActivity a = activity;
                a.startActivity(new Intent(a, ProfileActivity.class));
                return;
            }
            case 11: {
                // Logout goes through a confirmation dialog, which is given the handler with mode
                // 0.
                DialogHelper.showLogoutDialog(activity, new ChristmasActionHandler(activity, 0));
                return;
            }
            case 12: {
                ChristmasActivity a = activity;
                a.startActivity(new Intent(a, SettingActivity.class));
                return;
            }
            case 13: {
                ChristmasActivity a = activity;
                // Unlike mode 3, which offers a reload when TV data exists, this mode opens
                // LiveTvActivity directly in that case.
                if (a.dateStore.getDates("date_tv").isEmpty()) a.loadTv();
                else {
                    Intent i = new Intent(a, LiveTvActivity.class);
                    i.putExtra("pageType", "online");
                    a.startActivity(i);
                }
                return;
            }
            // Mirrors mode 13 for movies: with no stored date it starts loadMovies, otherwise it
            // opens MovieActivity with the online pageType.
            default: {
                ChristmasActivity a = activity;
                if (a.dateStore.getDates("date_movies").isEmpty()) a.loadMovies();
                else {
                    Intent i = new Intent(a, MovieActivity.class);
                    i.putExtra("pageType", "online");
                    a.startActivity(i);
                }
                return;
            }
        }
    }
}
