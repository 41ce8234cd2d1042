/*
 * Menu click handler for the single-stream screen. Modes 0 to 2 open settings, notifications and
 * downloads on top of it. Any other mode logs out by writing login_type none to the app's
 * preferences and restarting at SelectPlayerActivity with this screen finished.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.storage.ContentInfoHolder;
import selnetor.binge4k.activity.DownloadActivity;
import selnetor.binge4k.activity.NotificationsActivity;
import selnetor.binge4k.activity.SelectPlayerActivity;
import selnetor.binge4k.activity.SettingActivity;
import selnetor.binge4k.activity.SingleStreamActivity;

public final class SingleStreamMenuClickListener implements View.OnClickListener {

    public final int mode;
    public final SingleStreamActivity activity;

    public SingleStreamMenuClickListener(SingleStreamActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            case 0: {
                int index = SingleStreamActivity.DEFAULT_INDEX;
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            }

            case 1: {
                int index = SingleStreamActivity.DEFAULT_INDEX;
                activity.startActivity(new Intent(activity, NotificationsActivity.class));
                return;
            }

            case 2: {
                int index = SingleStreamActivity.DEFAULT_INDEX;
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                return;
            }

            default: {
                int index = SingleStreamActivity.DEFAULT_INDEX;

                new ContentInfoHolder(activity);

                // Preferences mode 0 is Context.MODE_PRIVATE. Only login_type changes; other keys
                // in the file stay as they are.
                SharedPreferences.Editor sharedPrefsEditor = activity
                        .getSharedPreferences("APPLICATION_ID_sp_binge4k5", 0)
                        .edit();

                sharedPrefsEditor.putString("login_type", "none");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so login_type already reads none when SelectPlayerActivity starts.
                sharedPrefsEditor.apply();

                Intent intentAfterLogout = new Intent(activity, SelectPlayerActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP plus finish() removes this screen, so back does not
                // return to it after logout.
                intentAfterLogout.setFlags(67108864);
                intentAfterLogout.putExtra("from", "");

                activity.startActivity(intentAfterLogout);
                activity.finish();
                return;
            }
        }
    }

}
