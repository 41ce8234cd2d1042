package app.callback2;

import android.content.Intent;
import android.widget.Toast;

import androidx.victortech.material.Toasty;

import java.util.ArrayList;

import app.dialogs.WelcomeDialog;
import app.media.AppDataHelper;
import app.model.UserProfile;
import app.model.UserSession;
import app.tasks.ProfileRequest;
import okhttp3.RequestBody;
import prefs.ActivityDialog;
import tasks.AsyncTask2;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.PlaylistActivity;
import selnetor.binge4k.activity.UsersListActivity;

/**
 * A saved account from the users list opens again. Mode 0, an M3U playlist: the playlist at the
 * holder's title (a URL, or a picked file when fromFile) is read and saved again, then the playlist
 * screen opens. Mode 1, an Xtream or "1 stream" account: signs in to the account's server and hands
 * the result to the ProfileRequest.
 */
public final class ServerRequest extends AsyncTask2 {
    public final int mode;
    public final String name;
    public final UsersListActivity activity;
    public final boolean fromFile;
    // Mode 0: holds the users list, the welcome dialog (callback) and the playlist address (title).
    public final ActivityDialog holder;
    public final ProfileRequest request;
    public final RequestBody params;
    public final ArrayList items = new ArrayList();
    public UserProfile userInfo;
    public UserSession serverInfo;
    public String formats = "";

    public ServerRequest(UsersListActivity activity, boolean fromFile, String name, ActivityDialog holder) {
        this.mode = 0;
        this.activity = activity;
        this.fromFile = fromFile;
        this.name = name;
        this.holder = holder;
        this.request = null;
        this.params = null;
    }

    public ServerRequest(ProfileRequest request, String name, RequestBody params) {
        this.mode = 1;
        this.request = request;
        this.name = name;
        this.params = params;
        this.activity = request.activity;
        this.fromFile = false;
        this.holder = null;
    }

    @Override
    public final void onPreExecute() {
        if (mode == 0) {
            ((WelcomeDialog) holder.callback).show();
        } else {
            request.onStart();
        }
    }

    @Override
    public final Object doInBackground(Object param) {
        if (mode == 0) {
            String text = PlaylistSaveTask.read(activity, fromFile, holder.title);
            if (text == null) {
                return "0";
            }
            items.addAll(PlaylistSaveTask.parse(text));
            if (items.isEmpty()) {
                return "0";
            }
            new AppDataHelper(activity, 17).saveJsonPlaylist(items);
            return "1";
        }
        Object[] out = new Object[3];
        String status = LoginRequest.login(request.user.url, params, out);
        if (status.equals("1")) {
            userInfo = (UserProfile) out[0];
            serverInfo = (UserSession) out[1];
            formats = (String) out[2];
        }
        return status;
    }

    @Override
    public final void onPostExecute(Object result) {
        if (mode == 1) {
            request.onSignInResult((String) result, userInfo, serverInfo, formats);
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        ((WelcomeDialog) holder.callback).dismiss();
        if (!"1".equals(result)) {
            Toasty.makeText(activity, activity.getString(R.string.err_no_data_found), 0);
            return;
        }
        activity.userHelper.setLoginType("playlist");
        activity.userHelper.setUserName(name);
        Toast.makeText(activity, "Login successfully.", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, PlaylistActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
