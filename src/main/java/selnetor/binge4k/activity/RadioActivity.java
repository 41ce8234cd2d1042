/*
 * Plays the account's radio stations through one ExoPlayer owned by the activity, with a station
 * grid, play/pause and previous/next controls. The playlist position is shared through
 * AppConfig.radioList and AppConfig.radioIndex. playRadio builds a live URL for the current index
 * from the stored server and credentials, and switchStation moves the index with wrap-around
 * before calling it. AppConfig.radioPlaying records whether audio should be playing, and every
 * path that changes it calls updatePlayButton so the icon follows. Audio focus is requested on
 * play and abandoned on stop and destroy. The two receivers registered in onCreate are removed in
 * onDestroy, and the player is released there too.
 */
package selnetor.binge4k.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.PlayerAPI;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;

import app.listeners.ActivityActionTask;
import app.listeners.AudioFocusListener;
import app.listeners.CallStateReceiver;
import app.listeners.RadioClickListener;
import app.listeners.WindowInsetsPadder;
import app.models.StreamItem;
import config.AppConfig;
import prefs.ActivityDialog;
import screen.MediaTypeFactory;

import selnetor.binge4k.R;

/**
 * Radio: the radio channels of the account as a grid (loaded by RadioLoader), an audio player for
 * the chosen station, play/stop and previous/next. A phone call or unplugged headphones stop it,
 * and losing audio focus pauses it.
 */
public class RadioActivity extends BaseActivity {

    /**
     * A process-wide cookie store that keeps cookies only from the server that set them. The
     * static block creates it once per class load, and both fields refer to the same instance.
     */
    public static final CookieManager COOKIE_MANAGER;
    public static final CookieManager cookieManager;

    static {
        COOKIE_MANAGER = new CookieManager();
        COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        cookieManager = COOKIE_MANAGER;
    }

    public ExoPlayer player;
    public ActivityDialog settings;
    /**
     * The raw list updateEmptyState checks. Only whether it is empty matters there: the grid is
     * shown when it has items, the empty row otherwise.
     */
    public final ArrayList stations = new ArrayList();

    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public FrameLayout emptyContainer;
    public TextView stationName;
    public ImageView playButton;

    public AudioManager audioManager;
    public AudioFocusListener focusListener;
    public CallStateReceiver callReceiver;
    /**
     * Two instances of one receiver class. The filters in onCreate tie the first to phone state
     * changes and the second to audio becoming noisy.
     */
    public CallStateReceiver noisyReceiver;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_radio;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(2));
        MediaTypeFactory.applyWindowSettings(this);
        MediaTypeFactory.applyDisplaySettings(this);
        MediaTypeFactory.applyScreenSettings(this);
        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        // The back arrow and the three player controls each get their own listener instance, told
        // apart only by the second argument.
        findViewById(R.id.iv_back_page).setOnClickListener(new RadioClickListener(this, 0));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        // playRadio reads the server URL, port, user name, password and stream format from this
        // store on every play, so changes to it take effect on the next station.
        settings = new ActivityDialog(this, 12);
        stationName = findViewById(R.id.tv_radio_name);
        playButton = findViewById(R.id.iv_radio_play);
        playButton.setOnClickListener(new RadioClickListener(this, 1));
        findViewById(R.id.iv_radio_next).setOnClickListener(new RadioClickListener(this, 2));
        findViewById(R.id.iv_radio_previous).setOnClickListener(new RadioClickListener(this, 3));

        progressDialog = new ProgressDialog(this);
        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        // Eight columns on a TV box, six elsewhere.
        recyclerView.setLayoutManager(new GridLayoutManager(this, DeviceUtils.isTvBox(this) ? 8 : 6));

        // CookieHandler's default is global to the process, so this affects every
        // HttpURLConnection the app makes. The check avoids replacing it again when the activity
        // is recreated.
        if (CookieHandler.getDefault() != COOKIE_MANAGER) {
            CookieHandler.setDefault(COOKIE_MANAGER);
        }
        // One player serves the whole lifetime of the activity; each station swaps its media item
        // rather than building a new player.
        player = new ExoPlayer.Builder(this).build();

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        focusListener = new AudioFocusListener(this, 0);
        callReceiver = new CallStateReceiver(this, 0);
        noisyReceiver = new CallStateReceiver(this, 1);
        // Both receivers are registered before any playback. onDestroy must unregister them, or
        // the activity leaks.
        ContextCompat.registerReceiver(this, callReceiver, new IntentFilter("android.intent.action.PHONE_STATE"), ContextCompat.RECEIVER_EXPORTED);
        ContextCompat.registerReceiver(this, noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), ContextCompat.RECEIVER_EXPORTED);

        // The flag is static, so a value left by an earlier radio screen would otherwise show a
        // pause icon before anything plays.
        AppConfig.radioPlaying = Boolean.FALSE;
        updatePlayButton();

        // The stations load after onCreate returns (ActivityActionTask kind 3 runs RadioLoader).
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionTask(this, 3), 0);
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // cancelled first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        try {
            unregisterReceiver(callReceiver);
            unregisterReceiver(noisyReceiver);
        } catch (Exception e) {
            // a receiver that never registered
        }
        // Focus is given up even if nothing is playing, so no focus request outlives the screen.
        audioManager.abandonAudioFocus(focusListener);
        if (player != null) {
            player.release();
        }
        // Cleared after release so other screens reading the shared flag do not think the radio is
        // still on.
        AppConfig.radioPlaying = Boolean.FALSE;
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and closes the screen. Home is consumed and only closes the side sheet.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            sidesheet.SideSheetHelper.closeSideSheet(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Plays AppConfig.radioList at AppConfig.radioIndex.
    public final void playRadio() {
        // An empty list or an out-of-range index returns silently: nothing plays and the icon is
        // left unchanged.
        if (AppConfig.radioList.isEmpty() || AppConfig.radioIndex < 0 || AppConfig.radioIndex >= AppConfig.radioList.size()) {
            return;
        }
        StreamItem station = (StreamItem) AppConfig.radioList.get(AppConfig.radioIndex);
        // Stream format 1 selects ".ts"; any other value selects ".m3u8".
        String extension = settings.getStreamFormat() == 1 ? ".ts" : ".m3u8";
        // The port is read with "" as its default, and the station's stream id picks the channel.
        String url = PlayerAPI.getLiveURL(settings.getServerUrl(), settings.getPort(""), settings.getUsername(), settings.getPassword(), station.streamId, extension);
        stationName.setText(station.name);
        // Focus is requested before playback starts, so the focus listener can pause this player
        // if another app takes audio.
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        // setMediaItem replaces whatever was loaded, and playWhenReady starts sound as soon as
        // buffering allows.
        player.setPlayWhenReady(true);
        AppConfig.radioPlaying = Boolean.TRUE;
        updatePlayButton();
    }

    /**
     * Stop drops the media item, so playing again must go through playRadio, which rebuilds the
     * URL.
     */
    public final void stopRadio() {
        player.stop();
        player.clearMediaItems();
        audioManager.abandonAudioFocus(focusListener);
        AppConfig.radioPlaying = Boolean.FALSE;
        updatePlayButton();
    }

    // A focus loss keeps the station so play resumes it.
    public final void pausePlayer() {
        // Leaves the media item and the audio focus in place; only the play flag and icon change.
        player.setPlayWhenReady(false);
        AppConfig.radioPlaying = Boolean.FALSE;
        updatePlayButton();
    }

    // Next (true) or previous (false) station, wrapping at either end.
    public final void switchStation(boolean next) {
        // With no stations, a toast is shown and the index is left as it is.
        if (AppConfig.radioList.isEmpty()) {
            android.widget.Toast.makeText(this, getString(R.string.error_no_radio_selected), android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        int size = AppConfig.radioList.size();
        // Adding size before the second modulo keeps the result non-negative. With 5 stations,
        // previous from 0 gives ((-1 % 5) + 5) % 5 = 4, and next from 4 gives 0.
        AppConfig.radioIndex = ((next ? AppConfig.radioIndex + 1 : AppConfig.radioIndex - 1) % size + size) % size;
        playRadio();
    }

    // Shows the station grid when there are stations, otherwise the empty-state row.
    public final void updateEmptyState() {
        if (!stations.isEmpty()) {
            // On a TV box the grid takes focus so the D-pad can reach the stations.
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (DeviceUtils.isTvBox(this))
                recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Cleared first so repeated calls leave a single empty row.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the row's own layout_ attributes are not applied
            // when it is added.
            final View emptyView = inflater.inflate(R.layout.row_empty, null);
            emptyView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        }
    }

    public final void updatePlayButton() {
        // A null flag counts as not playing and shows the play icon.
        playButton.setImageResource(Boolean.TRUE.equals(AppConfig.radioPlaying) ? R.drawable.ic_pause : R.drawable.ic_play);
    }
}
