package prefs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.listeners.SettingsClickListener;

/**
 * One class in three roles, picked by kind:
 * 12, the settings store over the app's SharedPreferences file (preferences/prefs/
 * sharedPreferences/target/second are that file, editor its editor), with the login session and the
 * per-section load dates;
 * 8, the parental password dialog opened from the settings screen (helper is the settings store,
 * dialog the dialog shown);
 * no kind, a plain holder of an activity, a callback and a title.
 */
public class ActivityDialog {

    public static final String PREFS_NAME = "APPLICATION_ID_sp_binge4k5";
    // Answers with the caller's country code as plain text, for example "IN".
    private static final String COUNTRY_LOOKUP_URL = "https://ipapi.co/country/";

    public Object preferences;
    public Object prefs;
    public Object sharedPreferences;
    public Object target;
    public Object second;
    public Object editor;
    public Object helper;
    public Object dialog;
    public Object activity;
    public Object callback;
    public String title;
    public Context context;

    public ActivityDialog() {
    }

    public ActivityDialog(Context context, int kind) {
        this.context = context;
        if (kind == 8) {
            showPasswordDialog();
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.preferences = sp;
        this.prefs = sp;
        this.sharedPreferences = sp;
        this.target = sp;
        this.second = sp;
        this.editor = sp.edit();
    }

    private SharedPreferences sp() {
        return (SharedPreferences) this.preferences;
    }

    private SharedPreferences.Editor ed() {
        return (SharedPreferences.Editor) this.editor;
    }

    // ----- kind 8: the parental password dialog

    private void showPasswordDialog() {
        ActivityDialog settings = new ActivityDialog(context, 12);
        this.helper = settings;
        Dialog d = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText("Parental control password");
        layout.addView(titleView);
        EditText oldPw = passwordField("Old password");
        // The old password is asked for only when one is set.
        oldPw.setVisibility(settings.getAdultPassword().isEmpty() ? View.GONE : View.VISIBLE);
        EditText newPw = passwordField("New password");
        EditText confirmPw = passwordField("Confirm password");
        layout.addView(oldPw);
        layout.addView(newPw);
        layout.addView(confirmPw);
        Button save = new Button(context);
        save.setText("Save");
        save.setOnClickListener(new SettingsClickListener(this, oldPw, newPw, confirmPw, 2));
        layout.addView(save);
        d.setContentView(layout);
        this.dialog = d;
        d.show();
    }

    private EditText passwordField(String hint) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return field;
    }

    public void showFieldError(EditText field, int messageRes) {
        field.setError(context.getString(messageRes));
        field.requestFocus();
    }

    // ----- kind 12: login session

    // The Xtream user_info and server_info objects of the last login, kept as JSON.
    public void saveSession(Object userInfo, Object serverInfo) {
        Gson gson = new Gson();
        ed().putString("user_info", gson.toJson(userInfo));
        ed().putString("server_info", gson.toJson(serverInfo));
        ed().apply();
    }

    public void saveUser(Object userInfo, Object serverInfo) {
        saveSession(userInfo, serverInfo);
    }

    public void saveLogin(Object userInfo, Object serverInfo) {
        saveSession(userInfo, serverInfo);
    }

    public void setUserInfo(Object userInfo, Object serverInfo) {
        saveSession(userInfo, serverInfo);
    }

    // The profile the user signed in with (JSON with name, username, password, url and type).
    public void saveCredentials(String profileJson) {
        ed().putString("login_profile", profileJson);
        ed().apply();
    }

    private JSONObject json(String key) {
        try {
            return new JSONObject(sp().getString(key, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public String getUsername() {
        return json("user_info").optString("username", "");
    }

    public String getPassword() {
        return json("user_info").optString("password", "");
    }

    // The server address with a trailing "/": the one the server reported in server_info at the
    // last login, else the address typed at sign-in; def when neither is stored.
    public String getServerUrl(String def) {
        JSONObject server = json("server_info");
        String url;
        if (!server.optString("url", "").isEmpty()) {
            url = server.optString("server_protocol", "http") + "://" + server.optString("url") + ":" + server.optString("port", "80");
        } else {
            url = json("login_profile").optString("url", "");
            if (url.isEmpty()) {
                return def;
            }
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public String getBaseUrl(String def) {
        return getServerUrl(def);
    }

    public String getBaseUrl() {
        return getServerUrl("");
    }

    // Scheme and host only, for builders that add the port themselves.
    public String getServerUrl() {
        Uri uri = Uri.parse(getServerUrl(""));
        if (uri.getHost() == null) {
            return "";
        }
        return uri.getScheme() + "://" + uri.getHost();
    }

    public String getPort(String def) {
        int port = Uri.parse(getServerUrl("")).getPort();
        return port == -1 ? def : String.valueOf(port);
    }

    // For example "player_api.php" gives "http://host:8080/player_api.php".
    public String buildUrl(String endpoint) {
        return getServerUrl("") + endpoint;
    }

    public void setCurrentUserId(long userId) {
        ed().putLong("user_id", userId);
        ed().apply();
    }

    public void setUserName(String name) {
        ed().putString("user_name", name);
        ed().apply();
    }

    public boolean isLoggedIn() {
        return sp().getBoolean("islogged", false);
    }

    public void logout() {
        ed().putBoolean("islogged", false);
        ed().putString("login_type", "none");
        ed().apply();
    }

    // The two-letter country of this connection from an IP lookup, stored as "country_code" for
    // the TMDB region; "" when the lookup fails. On the main thread the lookup runs on its own
    // thread and "" is returned at once.
    public String fetchCountryCode() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(this::fetchCountryCode).start();
            return "";
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(COUNTRY_LOOKUP_URL).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String code = reader.readLine();
                code = code == null ? "" : code.trim();
                if (code.length() != 2) {
                    return "";
                }
                ed().putString("country_code", code);
                ed().apply();
                return code;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return "";
        }
    }

    // ----- kind 12: login type ("one_ui", "stream", "playlist", "single_stream", "videos", "none")

    public void setLoginType(String type) {
        ed().putString("login_type", type);
        ed().apply();
    }

    public void setLoginMode(String type) {
        setLoginType(type);
    }

    public void setStreamType(String type) {
        setLoginType(type);
    }

    // The name the Vibe movie page's download callback (ForwardingListener) stamps its list's load
    // date by, once the download succeeded.
    public void remove(String key) {
        markDateAdded(key);
    }

    public void setStatus(String type) {
        setLoginType(type);
    }

    public void saveValue(String type) {
        setLoginType(type);
    }

    // The signed-in user's id ("user_id"), 0 when none is stored.
    public long getUserId() {
        return sp().getLong("user_id", 0L);
    }

    public String getLoginType() {
        return sp().getString("login_type", "none");
    }

    public String getLoginMode() {
        return getLoginType();
    }

    public String getPlayerMode() {
        return getLoginType();
    }

    public String getPlaylistType() {
        return getLoginType();
    }

    public String getSourceType() {
        return getLoginType();
    }

    // A "1 stream" server serves live streams without the "live/" path segment.
    public Boolean isCustomServer() {
        return Boolean.valueOf(getLoginType().equals("stream"));
    }

    public Boolean isDirectStreamPath() {
        return isCustomServer();
    }

    // ----- kind 12: stream format (0 default, 1 ts, 2 m3u8)

    public void saveValue(int format) {
        ed().putInt("stream_format", format);
        ed().apply();
    }

    public void setPlayerType(int format) {
        saveValue(format);
    }

    public void setPlaylistType(int format) {
        saveValue(format);
    }

    public int getStreamFormat() {
        return sp().getInt("stream_format", 0);
    }

    public int getSelectedFormat() {
        return getStreamFormat();
    }

    public int getStreamType() {
        return getStreamFormat();
    }

    // ----- kind 12: per-section load dates ("date_tv", "date_movies", "date_series"), "" when not loaded

    public String getDateValue(String key) {
        return sp().getString(key, "");
    }

    public String getValue(String key) {
        return getDateValue(key);
    }

    public String getDates(String key) {
        return getDateValue(key);
    }

    public String getString(String key) {
        return getDateValue(key);
    }

    public void markDateAdded(String key) {
        ed().putString(key, new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date()));
        ed().apply();
    }

    public void setDate(String key) {
        markDateAdded(key);
    }

    public void markAdded(String key) {
        markDateAdded(key);
    }

    public void markDateRemoved(String key) {
        ed().putString(key, "");
        ed().apply();
    }

    public void removeDate(String key) {
        markDateRemoved(key);
    }

    public void markRemoved(String key) {
        markDateRemoved(key);
    }

    public void clearValue(String key) {
        markDateRemoved(key);
    }

    public void invalidate(String key) {
        markDateRemoved(key);
    }

    // ----- kind 12: display settings

    public Boolean isUse24Hour() {
        return Boolean.valueOf(sp().getBoolean("time_format", false));
    }

    public Boolean is24HourClock() {
        return isUse24Hour();
    }

    public Boolean isEpgEnabled() {
        return isUse24Hour();
    }

    public boolean isShimmeringHome() {
        return sp().getBoolean("shimmer_home", true);
    }

    public boolean isShimmeringDetails() {
        return sp().getBoolean("shimmer_details", true);
    }

    public Boolean isShimmerEnabled() {
        return Boolean.valueOf(isShimmeringHome());
    }

    public boolean isDownloadAllowed() {
        return sp().getBoolean("ui_download", true);
    }

    public boolean isDownloadEnabled() {
        return isDownloadAllowed();
    }

    public Boolean isRadioEnabled() {
        return Boolean.valueOf(sp().getBoolean("is_radio", true));
    }

    public int getBlurRadius() {
        return sp().getInt("blur_radius", 10);
    }

    public String getAdultPassword() {
        return sp().getString("adult_password", "");
    }

    public String getParentalPin() {
        return getAdultPassword();
    }
}
