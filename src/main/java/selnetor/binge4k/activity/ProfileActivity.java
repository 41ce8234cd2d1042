/*
 * Fills a read-only profile screen from two JSON strings kept in the settings store under
 * user_info and server_info, all in a single pass of onCreate. The window is first set up in a
 * fixed order: landscape, edge-to-edge, inset padding on theme_bg, full screen, hidden navigation,
 * screen kept on, then the theme background. If either key is missing, "{}" is parsed instead. If
 * either string fails to parse, both objects are replaced with empty ones, so every row still
 * shows its label, just with empty values. Expiry and creation dates go through formatDate, which
 * shows a medium local date or "Unlimited".
 */
package selnetor.binge4k.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import java.text.DateFormat;
import java.util.Date;

import org.json.JSONObject;

import app.listeners.WindowInsetsPadder;

import prefs.ActivityDialog;

import screen.MediaTypeFactory;

import theme.ThemeHelper;

import selnetor.binge4k.R;

/**
 * The signed-in account as the server described it at login (the stored user_info and
 * server_info): user name, status, expiry, connections, creation date, server and time zone.
 */
public class ProfileActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final int getLayoutId() {
        // onCreate looks up every view it fills by id in this layout, so the layout must contain
        // those ids.
        return R.layout.activity_profile;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(1));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        // The background is set last, after the window settings above, and comes from the current
        // theme.
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        // The on-screen arrow just finishes the activity. On a TV box it is hidden, and the system
        // back key does the same by default, since this class does not override key handling.
        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        // The store's prefs field is cast to SharedPreferences, so it must hold one. Any other
        // type throws ClassCastException here, outside the try below.
        SharedPreferences prefs = (SharedPreferences) new ActivityDialog(this, 12).prefs;
        JSONObject user;
        JSONObject server;
        // Both objects are parsed in one try, so one bad string empties both. For example, valid
        // user_info with malformed server_info leaves the user rows blank as well.
        try {
            user = new JSONObject(prefs.getString("user_info", "{}"));
            server = new JSONObject(prefs.getString("server_info", "{}"));
        } catch (Exception e) {
            user = new JSONObject();
            server = new JSONObject();
        }
        ((TextView) findViewById(R.id.tv_username)).setText(user.optString("username"));
        ((TextView) findViewById(R.id.tv_status)).setText("Status: " + user.optString("status")
                + ("1".equals(user.optString("is_trial")) ? " (trial)" : ""));
        ((TextView) findViewById(R.id.tv_expiry)).setText("Expires: " + formatDate(user.optString("exp_date")));
        ((TextView) findViewById(R.id.tv_connections)).setText("Connections: " + user.optString("active_cons", "0")
                + " / " + user.optString("max_connections"));
        ((TextView) findViewById(R.id.tv_created)).setText("Created: " + formatDate(user.optString("created_at")));
        ((TextView) findViewById(R.id.tv_server)).setText("Server: " + server.optString("url")
                + (server.optString("port").isEmpty() ? "" : ":" + server.optString("port")));
        ((TextView) findViewById(R.id.tv_timezone)).setText("Time zone: " + server.optString("timezone"));
    }

    // The server sends dates as Unix seconds; none means unlimited.
    private String formatDate(String seconds) {
        // The text is read as Unix seconds and multiplied by 1000 to get the milliseconds Date
        // expects. For example, "86400" becomes 86400000 ms.
        try {
            return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(Long.parseLong(seconds) * 1000L));
        } catch (Exception e) {
            // An empty, non-numeric or missing value makes parseLong throw, and that is shown as
            // "Unlimited". This is what optString's "" produces when a key is absent.
            return "Unlimited";
        }
    }
}
