/*
 * Entry screen once a playlist is stored. onCreate builds the theme and assigns each menu button a
 * PlaylistMenuClickListener. The listener's index picks the action: notifications, downloads,
 * logout, settings, multiple screens, live or movies. 600 ms later a Handler runs
 * ActivityActionTask kind 2. The back key opens an exit dialog instead of closing the screen.
 */
package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import app.dialogs.DialogHelper;
import app.listeners.ActivityActionTask;
import app.listeners.PlaylistMenuClickListener;
import app.listeners.WindowInsetsPadder;

import prefs.ActivityDialog;

import screen.MediaTypeFactory;

import theme.ThemeHelper;

import selnetor.binge4k.R;

/**
 * Home screen of the M3U mode: live TV and movies from the stored playlist, plus notifications,
 * downloads, settings, multiple screens and logout.
 */
public class PlaylistActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_VALUE = DEFAULT_CODE;

    /**
     * ActivityDialog kind 12, the same kind MultipleScreenActivity reads the playlist type and
     * server settings from.
     */
    public ActivityDialog playlistHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_themes_playlist;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(0));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        playlistHelper = new ActivityDialog(this, 12);

        // Indices 0 to 6 pick the action in PlaylistMenuClickListener, one per button.
        findViewById(R.id.iv_notifications).setOnClickListener(new PlaylistMenuClickListener(this, 0));
        findViewById(R.id.iv_file_download).setOnClickListener(new PlaylistMenuClickListener(this, 1));
        findViewById(R.id.iv_logout).setOnClickListener(new PlaylistMenuClickListener(this, 2));
        findViewById(R.id.iv_settings).setOnClickListener(new PlaylistMenuClickListener(this, 3));
        findViewById(R.id.ll_multiple_screen).setOnClickListener(new PlaylistMenuClickListener(this, 4));
        findViewById(R.id.ll_live).setOnClickListener(new PlaylistMenuClickListener(this, 5));
        findViewById(R.id.ll_movie).setOnClickListener(new PlaylistMenuClickListener(this, 6));
        // On TV, focus starts on the live TV entry so the remote has a starting point.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.ll_live).requestFocus();
        }

        // The popup ads dialog follows 600 ms after the screen opens.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionTask(this, 2), 600);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back asks whether to exit rather than finishing at once.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                DialogHelper.showExitDialog(this);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                // Home goes to ThemeHelper instead of the default handling.
                ThemeHelper.handleHomeKey(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
