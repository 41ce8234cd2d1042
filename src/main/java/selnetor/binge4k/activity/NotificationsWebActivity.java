/*
 * Shows one stored notification: its title goes in the page header and its HTML content in a
 * WebView. The index is checked against the list before reading, and the back key steps back
 * through the WebView's history before closing. On TV boxes the back arrow is hidden and the
 * WebView takes focus.
 */
package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import app.listeners.ActivityInsetsListener;
import app.listeners.SameViewWebClient;
import app.listeners.WebChromeHandler;

import config.AppConfig;

import model.NotificationItem;

import screen.MediaTypeFactory;

import theme.ThemeHelper;

import selnetor.binge4k.R;

/**
 * One panel notification, AppConfig.notifications at AppConfig.notificationIndex, shown as a web
 * page under its title.
 */
public class NotificationsWebActivity extends BaseActivity {

    /**
     * Kept as a field because onKeyDown needs its history.
     */
    public WebView webView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_notifications_web;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(10));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        ProgressBar progressBar = findViewById(R.id.pb_web);
        webView = findViewById(R.id.web);
        // The chrome handler is given the page's progress bar for the load.
        webView.setWebViewClient(new SameViewWebClient());
        webView.setWebChromeClient(new WebChromeHandler(progressBar, 0));

        // An index outside the list (the list changed meanwhile) leaves the page blank.
        if (AppConfig.notificationIndex >= 0 && AppConfig.notificationIndex < AppConfig.notifications.size()) {
            // Items are stored untyped, so each is cast to NotificationItem.
            NotificationItem item = (NotificationItem) AppConfig.notifications.get(AppConfig.notificationIndex);
            ((TextView) findViewById(R.id.tv_page_title)).setText(item.title);
            // The content is an HTML string loaded with no base URL, decoded as UTF-8.
            webView.loadDataWithBaseURL(null, item.content, "text/html", "utf-8", null);
        }
        if (DeviceUtils.isTvBox(this)) {
            // On TV the page takes focus so the remote can scroll it.
            webView.requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page's links first, then closes the screen.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // A null check covers keys that arrive before the view was looked up.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
