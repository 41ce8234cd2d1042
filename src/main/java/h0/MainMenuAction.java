/*
 * Each menu entry becomes one instance, and its run either starts a screen from the home activity
 * or, for logout, shows the logout dialog with this same object as its listener, so a confirmation
 * comes back to onAccountClicked. That logout step depends on the stored session: with one, it
 * clears the list size counters and the session and opens the users list as a fresh task; without
 * one, it just opens the users list. On both paths the home activity is finished.
 */
package h0;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.dialogs.DialogHelper;
import app.media.AppDataHelper;
import dialogs.AccountClickListener;
import prefs.ActivityDialog;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.CatchUpActivity;
import selnetor.binge4k.activity.DownloadActivity;
import selnetor.binge4k.activity.LiveTvActivityInBackground;
import selnetor.binge4k.activity.MultipleScreenActivity;
import selnetor.binge4k.activity.ProfileActivity;
import selnetor.binge4k.activity.SettingActivity;
import selnetor.binge4k.activity.UsersListActivity;

/**
 * An entry of a home's menu dialog, run on the home activity; kind picks it: 1 profile, 2 logout
 * (after its dialog), 3 settings, 4 downloads, 5 live TV with the EPG, 6 catch-up, 7 multiple
 * screen.
 */
public final class MainMenuAction implements Runnable, AccountClickListener {
    public final Activity activity;
    public final int kind;

    public MainMenuAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind outside 1 to 6, such as 0 or 7, reaches the default branch and opens the
        // multiple screen.
        switch (kind) {
            case 1:
                activity.startActivity(new Intent(activity, ProfileActivity.class));
                return;
            case 2:
                // Passing this as the listener makes the dialog's confirm call onAccountClicked on
                // this object, which reuses the same activity field.
                DialogHelper.showLogoutDialog(activity, this);
                return;
            case 3:
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            case 4:
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                return;
            case 5: {
                Intent intent = new Intent(activity, LiveTvActivityInBackground.class);
                intent.putExtra("pageType", "online");
                activity.startActivity(intent);
                return;
            }
            case 6:
                activity.startActivity(new Intent(activity, CatchUpActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
        }
    }

    // The logout the other homes do: the session and the list sizes go, the users list opens alone.
    @Override
    public void onAccountClicked() {
        ActivityDialog settings = new ActivityDialog(activity, 12);
        Intent intent = new Intent(activity, UsersListActivity.class);
        // With no session nothing stored is touched; only the "from" extra differs from the logout
        // path.
        if (settings.isLoggedIn()) {
            // This runs before settings.logout(), so the counters are cleared while the session is
            // still marked logged in.
            new AppDataHelper(activity, 17).clearSizeCounters();
            settings.logout();
            // NEW_TASK together with CLEAR_TASK drops the whole back stack, so back from the users
            // list cannot return to a screen of the ended session.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // On both paths this home is finished after the users list is started; on the logout path
        // the cleared task already removes it as well.
        activity.finish();
    }
}
