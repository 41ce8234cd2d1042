package app.tasks;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.victortech.material.Toasty;

import com.google.gson.Gson;

import app.dialogs.WelcomeDialog;
import app.interfaces.SignInCallback;
import app.model.UserProfile;
import app.model.UserSession;
import app.models.ProfileItem;
import prefs.ActivityDialog;
import sidesheet.ScreenOpener;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.UsersListActivity;

/**
 * Kind 3: a saved Xtream or "1 stream" account signs in again from the users list. The welcome
 * dialog shows while the server answers; on "1" the account becomes the current one (session,
 * login type, output format, auto-login) and the home opens, else the login error is shown.
 */
public final class ProfileRequest implements SignInCallback {
    public final int kind;
    public final UsersListActivity activity;
    public final WelcomeDialog dialog;
    public final ProfileItem user;
    public final boolean flag;

    public ProfileRequest(int kind, UsersListActivity activity, WelcomeDialog dialog, ProfileItem user, boolean flag) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.user = user;
        this.flag = flag;
    }

    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    public void onSignInResult(String status, UserProfile userInfo, UserSession serverInfo, String formats) {
        if (activity.isFinishing()) {
            return;
        }
        dialog.dismiss();
        if (!"1".equals(status)) {
            Toasty.makeText(activity, activity.getString(R.string.err_login_not_incorrect), 0);
            return;
        }
        ActivityDialog settings = activity.userHelper;
        settings.saveCredentials(new Gson().toJson(user));
        settings.saveSession(userInfo, serverInfo);
        settings.setLoginType(user.type.equals("xui") ? "one_ui" : "stream");
        // As at sign-in: no format 0, one with m3u8 2, else 1 (ts).
        settings.setPlayerType(formats.isEmpty() ? 0 : formats.contains("m3u8") ? 2 : 1);
        settings.setCurrentUserId(Long.parseLong(user.id));
        settings.setUserName(user.name);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
        editor.putBoolean("first_open", false);
        editor.putBoolean("islogged", true);
        editor.putBoolean("autologin", true);
        editor.apply();
        Toast.makeText(activity, "Login successfully.", Toast.LENGTH_SHORT).show();
        ScreenOpener.open(activity);
    }
}
