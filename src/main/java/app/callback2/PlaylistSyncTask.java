package app.callback2;

import app.model.UserProfile;
import app.model.UserSession;
import listeners.LoginCallback;
import okhttp3.RequestBody;
import tasks.AsyncTask2;

/**
 * The home's quiet re-login with the stored account when it opens online: the callback gets "1"
 * with the fresh user_info and server_info (and the allowed output formats), else "0".
 */
public final class PlaylistSyncTask extends AsyncTask2 {
    public final LoginCallback callback;
    public final String url;
    public final RequestBody params;
    public UserProfile userInfo;
    public UserSession serverInfo;
    public String formats = "";

    public PlaylistSyncTask(LoginCallback callback, String url, RequestBody params) {
        this.callback = callback;
        this.url = url;
        this.params = params;
    }

    @Override
    public final Object doInBackground(Object param) {
        Object[] out = new Object[3];
        String status = LoginRequest.login(url, params, out);
        if (status.equals("1")) {
            userInfo = (UserProfile) out[0];
            serverInfo = (UserSession) out[1];
            formats = (String) out[2];
        }
        return status;
    }

    @Override
    public final void onPostExecute(Object result) {
        callback.onLoginResult((String) result, userInfo, serverInfo, formats);
    }
}
