package app.callback2;

import org.json.JSONObject;

import app.callback.CallbackDispatcher;
import app.media.AppDataHelper;
import app.model.UserProfile;
import app.model.UserSession;
import app.util.Constants;
import callback.LoginCallback;
import config.AppConfig;
import okhttp3.RequestBody;
import tasks.AsyncTask2;

/**
 * A login with an account the panel gave: mode 0 signs in to the server of the account chosen on
 * the device sign-in screen; mode 1 first asks the panel for the activation code's account
 * (get_activation_code) and signs in with it. The callback gets "1" with user_info, server_info and
 * the allowed output formats, else "0".
 */
public final class RequestTask extends AsyncTask2 {
    public final int mode;
    // AppDataHelper (mode 0) or CallbackDispatcher (mode 1), both answering as callback.LoginCallback.
    public final Object callback;
    public final String url;
    public final RequestBody params;
    public UserProfile userInfo;
    public UserSession serverInfo;
    public String formats = "";

    public RequestTask(AppDataHelper callback, String url, RequestBody params) {
        this.mode = 0;
        this.callback = callback;
        this.url = url;
        this.params = params;
    }

    public RequestTask(CallbackDispatcher callback, RequestBody panelRequest) {
        this.mode = 1;
        this.callback = callback;
        this.url = null;
        this.params = panelRequest;
    }

    @Override
    public final void onPreExecute() {
        if (mode == 0) {
            ((AppDataHelper) callback).onStart();
        } else {
            ((CallbackDispatcher) callback).onStart();
        }
    }

    @Override
    public final Object doInBackground(Object param) {
        String server = url;
        RequestBody login = params;
        if (mode == 1) {
            try {
                // The first account the panel links to the code; a status record means none.
                JSONObject account = new JSONObject(Constants.postRequest(AppConfig.apiUrl, params))
                        .getJSONArray("BINGE4K_APP").getJSONObject(0);
                if (account.has("success")) {
                    return "0";
                }
                server = account.getString("dns_base");
                login = Constants.buildLoginParams(account.getString("user_name"), account.getString("user_password"));
            } catch (Exception e) {
                return "0";
            }
        }
        Object[] out = new Object[3];
        String status = LoginRequest.login(server, login, out);
        if (status.equals("1")) {
            userInfo = (UserProfile) out[0];
            serverInfo = (UserSession) out[1];
            formats = (String) out[2];
        }
        return status;
    }

    @Override
    public final void onPostExecute(Object result) {
        ((LoginCallback) callback).onLoginResult((String) result, userInfo, serverInfo, formats);
    }
}
