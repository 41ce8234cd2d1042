/*
 * One click listener class serves every tile on OneUIActivity, with mode selecting the action.
 * Movie, series and TV tiles check the stored dates for their key. An empty list triggers the
 * matching load; otherwise the tile opens the list screen or a reload dialog carrying a
 * OneUiActionHandler. Playback tiles require canPlay() to be true. Notifications, downloads,
 * profile and settings open their screens unconditionally, and logout goes through a confirmation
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
import selnetor.binge4k.activity.ui.OneUIActivity;

public final class OneUIClickListener implements View.OnClickListener {
    /**
     * Modes 0 to 13 are matched explicitly. Any other value, such as 14, takes the default branch
     * that opens live TV.
     */
    public final int mode;
    public final OneUIActivity activity;

    public OneUIClickListener(OneUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                OneUIActivity a = activity;
                // Direct open: when movies are already stored, MovieActivity starts with the
                // online pageType and no reload prompt.
                if (a.dateStore.getDates("date_movies").isEmpty()) a.loadMovies();
                else {
                    Intent i = new Intent(a, MovieActivity.class);
                    i.putExtra("pageType", "online");
                    a.startActivity(i);
                }
                return;
            }
            case 1: {
                OneUIActivity a = activity;
                if (a.dateStore.getDates("date_series").isEmpty()) a.loadSeries();
                else a.startActivity(new Intent(a, SeriesActivity.class));
                return;
            }
            case 2: {
                OneUIActivity a = activity;
                // canPlay() gates modes 2, 3, 8 and 9; when it returns false the click has no
                // effect here.
                if (!a.canPlay()) return;
                Intent i = new Intent(a, LiveTvActivityInBackground.class);
                i.putExtra("pageType", "online");
                a.startActivity(i);
                return;
            }
            case 3: {
                OneUIActivity a = activity;
                if (!a.canPlay()) return;
                a.startActivity(new Intent(a, MultipleScreenActivity.class));
                return;
            }
            case 4: {
                OneUIActivity a = activity;
                if (a.dateStore.getDates("date_tv").isEmpty()) a.loadTv();
                else DialogHelper.showReloadDataDialog(a, "date_tv", new OneUiActionHandler(a, 6));
                return;
            }
            case 5: {
                OneUIActivity a = activity;
                if (a.dateStore.getDates("date_movies").isEmpty()) a.loadMovies();
                else DialogHelper.showReloadDataDialog(a, "date_movies", new OneUiActionHandler(a, 2));
                return;
            }
            case 6: {
                OneUIActivity a = activity;
                if (a.dateStore.getDates("date_series").isEmpty()) a.loadSeries();
                else DialogHelper.showReloadDataDialog(a, "date_series", new OneUiActionHandler(a, 3));
                return;
            }
            case 7: {
                OneUIActivity a = activity;
                a.startActivity(new Intent(a, NotificationsActivity.class));
                return;
            }
            case 8: {
                OneUIActivity a = activity;
                if (!a.canPlay()) return;
                a.startActivity(new Intent(a, CatchUpActivity.class));
                return;
            }
            case 9: {
                OneUIActivity a = activity;
                if (!a.canPlay()) return;
                a.startActivity(new Intent(a, RadioActivity.class));
                return;
            }
            case 10: {
                OneUIActivity a = activity;
                a.startActivity(new Intent(a, DownloadActivity.class));
                return;
            }
            case 11: {
                OneUIActivity a = activity;
                a.startActivity(new Intent(a, ProfileActivity.class));
                return;
            }
            case 12: {
                // The logout dialog receives the handler with mode 0.
                DialogHelper.showLogoutDialog(activity, new OneUiActionHandler(activity, 0));
                return;
            }
            case 13: {
                OneUIActivity a = activity;
                a.startActivity(new Intent(a, SettingActivity.class));
                return;
            }
            // Mirrors mode 0 for TV data: with no stored date it calls loadTv, otherwise it opens
            // LiveTvActivity with the online pageType.
            default: {
                OneUIActivity a = activity;
                if (a.dateStore.getDates("date_tv").isEmpty()) a.loadTv();
                else {
                    Intent i = new Intent(a, LiveTvActivity.class);
                    i.putExtra("pageType", "online");
                    a.startActivity(i);
                }
            }
        }
    }
}
