package app.callback2;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import app.interfaces.SignInCallback;
import app.model.UserProfile;
import app.model.UserSession;
import app.util.Constants;
import okhttp3.RequestBody;
import tasks.AsyncTask2;

/**
 * The Xtream sign-in: posts the user name and password to the server's player_api.php and hands
 * the callback "1" with user_info, server_info and the allowed output formats when the account is
 * authorised and active, else "0".
 */
public final class LoginRequest extends AsyncTask2 {
    public final SignInCallback callback;
    public final String url;
    public final RequestBody params;
    public UserProfile userInfo;
    public UserSession serverInfo;
    // The allowed output formats joined with ",", for example "ts,m3u8".
    public String formats = "";

    public LoginRequest(SignInCallback callback, String url, RequestBody params) {
        this.callback = callback;
        this.url = url;
        this.params = params;
    }

    // The server's player_api.php for an address typed with or without the trailing "/".
    static String apiUrl(String url) {
        return (url.endsWith("/") ? url : url + "/") + "player_api.php";
    }

    /**
     * Logs in and fills task's userInfo, serverInfo and formats (each task that logs in has the
     * three fields); returns "1" only for auth 1 with status Active.
     */
    static String login(String url, RequestBody params, Object[] out) {
        try {
            String response = Constants.postRequest(apiUrl(url), params);
            JSONObject answer = new JSONObject(response);
            JSONObject user = answer.getJSONObject("user_info");
            if (user.optInt("auth") != 1 || !"Active".equals(user.optString("status"))) {
                return "0";
            }
            Gson gson = new Gson();
            out[0] = gson.fromJson(user.toString(), UserProfile.class);
            out[1] = gson.fromJson(answer.getJSONObject("server_info").toString(), UserSession.class);
            StringBuilder formats = new StringBuilder();
            JSONArray allowed = user.optJSONArray("allowed_output_formats");
            for (int i = 0; allowed != null && i < allowed.length(); i++) {
                formats.append(i == 0 ? "" : ",").append(allowed.getString(i));
            }
            out[2] = formats.toString();
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onPreExecute() {
        callback.onStart();
    }

    @Override
    public final Object doInBackground(Object param) {
        Object[] out = new Object[3];
        String status = login(url, params, out);
        if (status.equals("1")) {
            userInfo = (UserProfile) out[0];
            serverInfo = (UserSession) out[1];
            formats = (String) out[2];
        }
        return status;
    }

    @Override
    public final void onPostExecute(Object result) {
        callback.onSignInResult((String) result, userInfo, serverInfo, formats);
    }
}
