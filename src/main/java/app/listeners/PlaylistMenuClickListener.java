/*
 * Click handler for the playlist screen's menu, one instance per button, with the mode choosing
 * the action. Modes 0, 1, 3 and 4 open notifications, downloads, settings and multi-screen. Mode 2
 * shows the logout dialog. Mode 5 opens Live TV and any other mode opens movies, both tagged as
 * playlist pages. Every screen opens on top of PlaylistActivity, which is not finished.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.callback.CallbackDispatcher;
import app.dialogs.DialogHelper;
import selnetor.binge4k.activity.DownloadActivity;
import selnetor.binge4k.activity.LiveTvActivity;
import selnetor.binge4k.activity.MovieActivity;
import selnetor.binge4k.activity.MultipleScreenActivity;
import selnetor.binge4k.activity.NotificationsActivity;
import selnetor.binge4k.activity.PlaylistActivity;
import selnetor.binge4k.activity.SettingActivity;

public final class PlaylistMenuClickListener implements View.OnClickListener {

    public final int mode;
    public final PlaylistActivity activity;

    public PlaylistMenuClickListener(PlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int code = PlaylistActivity.DEFAULT_CODE;
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                return;
            }

            case 1: {
                int code = PlaylistActivity.DEFAULT_CODE;
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                return;
            }

            case 2: {
                int code = PlaylistActivity.DEFAULT_CODE;
                // The dialog gets a CallbackDispatcher in mode 13 bound to this activity; what
                // happens after the choice is handled there, not in this listener.
                DialogHelper.showLogoutDialog(activity, new CallbackDispatcher(activity, 13));
                return;
            }

            case 3: {
                int code = PlaylistActivity.DEFAULT_CODE;
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            }

            case 4: {
                int code = PlaylistActivity.DEFAULT_CODE;
                activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                return;
            }

            case 5: {
                int code = PlaylistActivity.DEFAULT_CODE;
                Intent intentHeader = new Intent(activity, LiveTvActivity.class);
                // The pageType extra carries playlist, the value LiveTvRunnable compares against
                // when picking CategoryLoader type 4. The movie branch below sends the same key
                // and value.
                intentHeader.putExtra("pageType", "playlist");
                activity.startActivity(intentHeader);
                return;
            }

            default: {
                int code = PlaylistActivity.DEFAULT_CODE;
                Intent intentFooter = new Intent(activity, MovieActivity.class);
                intentFooter.putExtra("pageType", "playlist");
                activity.startActivity(intentFooter);
                return;
            }
        }
    }

}
