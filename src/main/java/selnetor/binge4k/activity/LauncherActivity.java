/*
 * Splash activity that plays a bundled video clip in landscape and then routes the user to the
 * next screen. onCreate sets up the window, picks a background from the stored theme, starts a
 * background MultiTaskRunnable that is given a main-thread Handler, and starts ExoPlayer on a
 * resource clip. verifyConnection and decideStartScreen do the routing: when offline it either
 * routes straight away or shows an error, and when online it runs a ConnectionTask.
 * decideStartScreen checks upgrade, maintenance, developer options and VPN in that order, opening
 * DialogActivity for the first match, and otherwise picks a screen from the stored player mode.
 * Every launch goes through launchActivity, which also finishes this activity.
 */
package selnetor.binge4k.activity;

import store.DateStore;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.media3.ui.PlayerView;
import androidx.victortech.theme.ThemeEngine;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.NetworkUtils;

import app.callback.CallbackDispatcher;

import app.util.Constants;

import androidx.appcompat.app.AppCompatActivity;

import config.AppConfig;

import app.callback2.ActivityCallback;
import connection.ConnectionTask;

import androidx.media3.datasource.DefaultDataSource;

import dialogs.SideSheet;

import prefs.ActivityDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listeners.ContentLoadTask;

import androidx.media3.common.MediaItem;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.common.Player;

import app.dispatch.MultiTaskRunnable;

import screen.MediaTypeFactory;

import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import selnetor.binge4k.R;

public class LauncherActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Wraps the SharedPreferences and editor that are read throughout; it is created in onCreate,
     * so the routing methods must not run before onCreate.
     */
    public ActivityDialog settings;
    public ProgressBar progressBar;
    public PlayerView playerView;
    /**
     * Null until onCreate builds it, and null again after onDestroy releases it.
     */
    public ExoPlayer player = null;

    /** Returns the response time in milliseconds, or Long.MAX_VALUE on failure. */
    public static long pingUrl(String str) {
        HttpURLConnection httpURLConnection = null;
        try {
            // Timing starts before the connection opens, so DNS lookup, connect and the wait for
            // response headers all count; for example, a start at 1000 ms and a response at 1250
            // ms give 250.
            long currentTimeMillis = System.currentTimeMillis();
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.connect();
            int responseCode = httpURLConnection.getResponseCode();
            long currentTimeMillis2 = System.currentTimeMillis();
            // Only codes 200 to 399 count as reachable, so a 404 or 500 yields Long.MAX_VALUE just
            // as an exception does.
            return (responseCode < 200 || responseCode >= 400) ? Long.MAX_VALUE : currentTimeMillis2 - currentTimeMillis;
        } catch (IOException e) {
            return Long.MAX_VALUE;
        } finally {
            // Disconnect runs on success and failure alike; the connection is null only when URL
            // parsing or openConnection threw.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    public final void decideStartScreen() {
        // First-run setup keyed on is_about: it forces the dark theme, enables auto_start only on
        // devices that DeviceUtils reports as a TV box, and then stores is_about as true.
        if (DateStore.prefEquals((SharedPreferences) this.settings.preferences, "is_about", true, Boolean.FALSE)) {
            new ThemeEngine(this).setDark(true);
            boolean isTvBox = DeviceUtils.isTvBox(this);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) this.settings.editor;
            editor.putBoolean("auto_start", isTvBox);
            editor.apply();
            SharedPreferences.Editor editor2 = (SharedPreferences.Editor) this.settings.editor;
            editor2.putBoolean("is_about", true);
            editor2.apply();
        }
        // The gate checks run in a fixed order, and each returns after opening its dialog, so at
        // most one dialog opens and later gates are skipped once an earlier one matches.
        if (Boolean.TRUE.equals(AppConfig.updateEnabled) && AppConfig.versionCode != 1306) {
            openDialog("upgrade");
            return;
        }
        if (DateStore.prefEquals((SharedPreferences) this.settings.preferences, "is_maintenance", false, Boolean.TRUE)) {
            openDialog("maintenance");
            return;
        }
        if (DateStore.prefEquals((SharedPreferences) this.settings.preferences, "is_apk", false, Boolean.TRUE)) {
            // The developer-options check runs only on API 31 and up; on older versions, or when
            // reading the setting throws SecurityException, startup continues to the VPN check.
            if (Build.VERSION.SDK_INT >= 31) {
                try {
                    if (Settings.Global.getInt(getContentResolver(), "development_settings_enabled", 0) == 1) {
                        openDialog("developer");
                        return;
                    }
                } catch (SecurityException e) {
                    Random random = Constants.random;
                }
            } else {
                Random random = Constants.random;
            }
        }
        if (DateStore.prefEquals((SharedPreferences) this.settings.preferences, "is_vpn", false, Boolean.TRUE)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
            if (connectivityManager != null) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    // Transport 4 is NetworkCapabilities.TRANSPORT_VPN; a missing service, network
                    // or capabilities object lets startup continue.
                    if (networkCapabilities != null && networkCapabilities.hasTransport(4)) {
                        openDialog("vpn");
                        return;
                    }
                }
            }
        }
        // Each mode branch returns after launching, because launchActivity finishes this activity
        // and a second launch must not follow.
        String playerMode = this.settings.getPlayerMode();
        if ("single_stream".equals(playerMode)) {
            launchActivity(SingleStreamActivity.class, null);
            return;
        }
        if ("videos".equals(playerMode)) {
            launchActivity(LocalStorageActivity.class, null);
            return;
        }
        if ("playlist".equals(playerMode)) {
            launchActivity(PlaylistActivity.class, null);
            return;
        }
        if ("one_ui".equals(playerMode) || "stream".equals(playerMode)) {
            // Stream modes load content in place only when neither the first_open check nor the
            // autologin check matches; otherwise they fall through to the player picker with an
            // empty from value.
            if (!DateStore.prefEquals((SharedPreferences) this.settings.preferences, "first_open", false, Boolean.TRUE) && !DateStore.prefEquals((SharedPreferences) this.settings.preferences, "autologin", true, Boolean.FALSE)) {
                if (isFinishing()) {
                    return;
                }
                // When offline, the no-internet side sheet is shown instead of loading; when
                // online, ContentLoadTask runs with a CallbackDispatcher bound to this activity.
                if (!NetworkUtils.isConnected(this)) {
                    SideSheet.showNoInternet(this);
                    return;
                } else {
                    new ContentLoadTask(this, new CallbackDispatcher(this, 14)).execute(null);
                    return;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("from", "");
            launchActivity(SelectPlayerActivity.class, bundle);
            return;
        }
        // Unknown or null modes also go to the player picker, because the string literals are
        // compared with equals and so a null mode matches none of them.
        Bundle bundle2 = new Bundle();
        bundle2.putString("from", "");
        launchActivity(SelectPlayerActivity.class, bundle2);
    }

    /**
     * The reason is passed as the from extra; the same key carries an empty string when the player
     * picker is launched.
     */
    public final void openDialog(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("from", str);
        launchActivity(DialogActivity.class, bundle);
    }

    public final void launchActivity(Class<?> rClass, Bundle bundle) {
        Intent intent = new Intent(this, (Class<?>) rClass);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP; combined with finish() below, the launcher
        // does not stay on the back stack.
        intent.setFlags(67108864);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int backgroundRes;
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_launcher);
        // Orientation 0 is SCREEN_ORIENTATION_LANDSCAPE.
        setRequestedOrientation(0);
        MediaTypeFactory.setupWindow(this);
        MediaTypeFactory.setupDisplay(this);
        MediaTypeFactory.setupSystemUi(this);
        MediaTypeFactory.setupScreen(this);
        // Settings must exist before the theme lookup below and before any routing method reads
        // it.
        this.settings = new ActivityDialog(this, 12);
        View themeBackground = findViewById(R.id.theme_bg);
        // Theme 3 is the default, so a fresh install shows the dark panther background; ids other
        // than 2 or 3 defer to ThemeEngine's page, with bg_dark used for pages outside 1 to 3.
        int themeId = ((SharedPreferences) this.settings.preferences).getInt("is_theme", 3);
        if (themeId == 2) {
            themeBackground.setBackgroundResource(R.drawable.bg_ui_glossy);
        } else if (themeId == 3) {
            themeBackground.setBackgroundResource(R.drawable.bg_dark_panther);
        } else {
            switch (new ThemeEngine(this).getThemePage()) {
                case 1:
                    backgroundRes = R.drawable.bg_classic;
                    break;
                case 2:
                    backgroundRes = R.drawable.bg_grey;
                    break;
                case 3:
                    backgroundRes = R.drawable.bg_blue;
                    break;
                default:
                    backgroundRes = R.drawable.bg_dark;
                    break;
            }
            themeBackground.setBackgroundResource(backgroundRes);
        }
        this.progressBar = (ProgressBar) findViewById(R.id.pb_splash);
        this.playerView = (PlayerView) findViewById(R.id.player_view);
        // The runnable receives a main-looper Handler so that its results can be posted back to
        // the UI thread; shutdown() only stops new submissions and lets the queued task finish.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new MultiTaskRunnable(9, this, new Handler(Looper.getMainLooper())));
        executor.shutdown();
        ExoPlayer newPlayer = new ExoPlayer.Builder(this).build();
        this.player = newPlayer;
        this.playerView.setPlayer(newPlayer);
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
        // The clip is addressed as an android.resource URI built from this package name and a
        // resource id.
        String str = "android.resource://" + getPackageName() + "/2131820547";
        Uri uri = Uri.parse(str);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        // The factory gives the item its DRM session manager (none for the bundled clip)
        ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        this.player.setMediaSource(progressiveMediaSource);
        // prepare() is required before playback; the play() call afterwards sets play-when-ready
        // to true again, so the clip starts at once.
        this.player.prepare();
        this.player.setPlayWhenReady(false);
        Player activePlayer = this.player;
        if (activePlayer != null) {
            activePlayer.play();
        }
    }

    @Override
    public final void onDestroy() {
        ExoPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            // Releasing frees the player's resources, and clearing the field keeps later code from
            // using a released player.
            mediaPlayer.release();
            this.player = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only an ACTION_DOWN of KEYCODE_BACK (action 0, key 4) is handled here; it closes the
        // splash without launching anything.
        if (keyEvent.getAction() != 0 || keyCode != 4) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        finish();
        return true;
    }

    public final void verifyConnection() {
        // When offline, startup still routes if the is_about check matches; otherwise an error
        // with the two strings is posted to the UI thread, unless the activity is already
        // finishing.
        if (!NetworkUtils.isConnected(this)) {
            if (DateStore.prefEquals((SharedPreferences) this.settings.preferences, "is_about", true, Boolean.TRUE)) {
                decideStartScreen();
                return;
            }
            String title = getString(R.string.err_internet_not_connected);
            String message = getString(R.string.err_connect_net_try);
            if (isFinishing()) {
                return;
            }
            runOnUiThread(new androidx.emoji2.text.m_2(this, title, message, 1));
            return;
        }
        // When online, ConnectionTask continues startup with an ActivityCallback bound to this
        // activity.
        new ConnectionTask(this, new ActivityCallback(this, 14)).execute(null);
    }
}
