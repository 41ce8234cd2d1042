/*
 * Shows one web page in a WebView, with the URL and title taken from the "web_url" and
 * "page_title" intent extras. The view gets a SameViewWebClient, plus a WebChromeHandler that is
 * given the page's progress bar. The back key walks back through the WebView's history and
 * finishes the screen only when no earlier page remains.
 */
package selnetor.binge4k.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.p0_2;
import androidx.mediarouter.app.c_2;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import java.util.WeakHashMap;

import app.listeners.SameViewWebClient;
import app.listeners.WebChromeHandler;
import app.listeners.WindowInsetsPadder;

import screen.MediaTypeFactory;

import theme.ThemeHelper;

import androidx.core.view.ViewCompat;

import selnetor.binge4k.R;

public class WebActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(21));

        MediaTypeFactory.prepareWindow(this);
        MediaTypeFactory.prepareDisplay(this);
        MediaTypeFactory.prepareScreen(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        //load data
        Intent intent = getIntent();
        // Either extra may be missing. A null URL leaves the WebView blank, and a null title
        // leaves the title text empty.
        String url = intent.getStringExtra("web_url");
        String pageTitle = intent.getStringExtra("page_title");

        findViewById(R.id.iv_back_page).setOnClickListener(new c_2(this, 20));

        // TV boxes navigate back with the remote's back key, so the on-screen back icon is hidden
        // there.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE );
        }

        ((TextView)findViewById(R.id.tv_page_title)).setText(pageTitle);

        ProgressBar progressBar = findViewById(R.id.pb_web);
        webView = findViewById(R.id.web);
        webView.setWebViewClient(new SameViewWebClient());
        webView.setWebChromeClient(new WebChromeHandler(progressBar,0));
        // JavaScript is on for every page loaded in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        if (url != null) {
            webView.loadUrl(url);
        }

        // Focus goes to the page so D-pad input reaches it on TV boxes.
        if (DeviceUtils.isTvBox(this)) {
            webView.requestFocus();
        }

        getOnBackPressedDispatcher().addCallback(this, new p0_2( this, 16));


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            if ((keyCode == KeyEvent.KEYCODE_BACK)){
                // For example, after following two links, the first two back presses return
                // through the pages and the third one finishes the screen.
                if (webView != null && webView.canGoBack())
                    webView.goBack();
                else
                    finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
