/*
 * Plays video in a landscape player activity, where the player_type intent extra selects the
 * source: server movies or episodes, plain URLs, or encrypted downloads. onCreate copies the
 * intent extras into fields and builds the bandwidth meter, the data source factory, the load
 * control, the player and its view, then wires the buttons, battery, picture-in-picture, cast and
 * back handling. startPlayback loads the current item, restores its saved position and starts it.
 * Episode paths all read AppConfig.episodes at AppConfig.episodeIndex, so the list dialog,
 * casting, next-episode, saving and Watch Next see the same current episode. onStop writes the
 * Watch Next row and onDestroy saves the position to seekStore.
 */
package selnetor.binge4k.activity;

import androidx.media3.datasource.DefaultHttpDataSource;

import android.app.PictureInPictureParams;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.media.tv.TvContract;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.p0_2;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.a_2;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.FormatUtils;
import androidx.victortech.utils.NetworkUtils;
import androidx.victortech.utils.PlayerAPI;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.ui.adapters.MultiTypeAdapter;
import config.AppConfig;
import app.listeners.BatteryReceiver;
import app.listeners.ExoPlayerEventListener;

import app.media.EncryptedDataSourceFactory;
import app.media.PlayerDataSourceFactory;

import screen.MediaTypeFactory;

import com.bumptech.glide.manager.WatchNextHelper;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.DefaultLoadControl;

import prefs.ActivityDialog;


import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import androidx.media3.session.MediaSession;

import app.models.StreamItem;

import app.subtitles.SubtitleManager;

import app.channels.AdManager;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;

import selnetor.binge4k.R;
import selnetor.binge4k.utils.player.CustomPlayerView;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

/**
 * Player state lives in these fields: the player, view and media session are built in onCreate,
 * the loudness enhancer in startPlayback, and onDestroy releases them and sets them to null.
 */
public class ExoPlayerActivity extends a_2 {

    public ExoPlayer player;
    public CustomPlayerView playerView;
    /**
     * One cookie manager is shared by every instance of the activity; the static block below sets
     * its policy once, when the class loads.
     */
    public static final CookieManager cookieManager = new CookieManager();
    public LoudnessEnhancer loudnessEnhancer;
    public AudioManager audioManager;
    public boolean controllerShowing;
    public MediaSession mediaSession;

    public DefaultBandwidthMeter bandwidthMeter;
    public BatteryReceiver batteryReceiver;
    public ProgressBar progressBar;
    public ExoPlayerEventListener eventListener;

    /**
     * The movie fields are filled from intent extras only when player_type is "movie", so for
     * other types they keep these defaults.
     */
    public String movieId = "", movieContainer = ".mp4", movieRating = "", moviePoster = "";
    /**
     * Saved positions are stored here under the "movie_seek" and "epi_seek" keys, and so is the
     * recent-movies list; startPlayback reads from it and onDestroy writes to it.
     */
    public app.channels.FavoritesDatabase seekStore;
    public AdManager playbackHelper;
    /**
     * Only the "download" type builds this cipher, in onCreate, and then passes it to the
     * encrypted data source factory.
     */
    public Cipher cipher = null;
    public androidx.media3.datasource.DataSource.Factory dataSourceFactory;


    public SessionManager sessionManager;
    public CastSession castSession;
    public CastContext castContext;
    public SubtitleManager castHelper;

    /**
     * Set in onCreate from AppConfig.timerMinutes; for example, 30 minutes gives 30 × 60000 =
     * 1,800,000 ms.
     */
    public long stepDurationMs;
    public CountDownTimer sleepTimer;
    // The event listener starts no sleep countdown while any of these is true.
    public boolean isCountdownBlocked, isCountdownSkipped, isCountdownFinished;
    /**
     * While true, the select, enter, space and D-pad left and right keys go to super.onKeyDown
     * instead of toggling or seeking. The media play, pause, play/pause and headset keys still
     * act.
     */
    public boolean inputLocked;
    /**
     * Read once in onCreate. When true, it turns off noisy-audio handling and hides the battery
     * icon, the close and back buttons and the cast button.
     */
    public boolean isTvBox;
    public ActivityDialog serverConfig;

    public String playerType = "";
    public String title = "";
    public LinearLayout skipNextButton;
    public boolean showingDialog = false;
    public String videoUrl = "";
    /**
     * SecretKeySpec wraps these bytes as an AES key, so their length must be a valid AES key size
     * of 16, 24 or 32 bytes.
     */
    public static final byte[] aesKey = "KEY_PLACEHOLDER1".getBytes();
    public SecretKeySpec cipherKey;
    /**
     * Used as the CTR initial counter, so it must be exactly 16 bytes, one AES block.
     */
    public static final byte[] aesIv = "IV_PLACEHOLDER12".getBytes();
    public int lastVolume = 0;
    /**
     * Kept in step with the system through onPictureInPictureModeChanged.
     */
    public boolean inPipMode = false;
    public int repeatMode = 1;
    public boolean mediaInfoShowing = false;
    public String movieYear = "";
    public final String defaultTitle = "";

    static {
        // Only the original server may set cookies through this manager. onCreate installs it as
        // the default handler, but for any type other than "download" it is replaced again.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Broadcasts that an audio effect control session is opening or closing for the player's audio
     * session, so that system audio effect panels can attach to it. The content type is added only
     * when opening.
     */
    public final void toggleAudioEffectSession(boolean open) {
        Intent intent = new Intent(open ?
                AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION :
                AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        // Reads the audio session id from the player, so the player must still exist; onDestroy
        // calls this before it releases the player.
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, player.getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        if (open) {
            intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);
        }
        // A failure to send the broadcast is ignored, and playback goes on without it.
        try {
            sendBroadcast(intent);
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Sends the current item to a connected cast device for remote playback. Without a connected
     * session or a remote media client, it shows a toast and loads nothing.
     */
    public final void castCurrentMedia() {
        if (castSession == null || !castSession.isConnected()) {
            Toast.makeText(this, "Cast device not connected", Toast.LENGTH_SHORT).show();
            return;
        }

        // Movies and episodes get a server URL built from the stored server address, username and
        // password. Every other type casts videoUrl as it stands.
        String mediaUrl = playerType.equals("movie") ?
                PlayerAPI.getMovieURL(serverConfig.getServerUrl(""), serverConfig.getUsername(),
                        serverConfig.getPassword(), movieId, movieContainer) :
                playerType.equals("episodes") ?
                        PlayerAPI.getEpisodeURL(serverConfig.getServerUrl(""), serverConfig.getUsername(),
                                serverConfig.getPassword(),
                                ((app.models.EpisodeItem) AppConfig.episodes.get(AppConfig.episodeIndex)).id,
                                ((app.models.EpisodeItem) AppConfig.episodes.get(AppConfig.episodeIndex)).containerExtension) :
                        videoUrl;
        // For episodes the title is taken from the current episode, so both the cast metadata and
        // the title field match what is cast.
        if (playerType.equals("episodes")) {
            title = ((app.models.EpisodeItem) AppConfig.episodes.get(AppConfig.episodeIndex)).title;
        }

        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        metadata.putString(MediaMetadata.KEY_SUBTITLE, getString(R.string.app_name));

        // The stream is marked as buffered, and its MIME type is derived from the URL; autoplay
        // makes the receiver start at once.
        MediaInfo mediaInfo = new MediaInfo.Builder(mediaUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(FormatUtils.getMimeType(mediaUrl))
                .setMetadata(metadata)
                .build();

        MediaLoadOptions loadOptions = new MediaLoadOptions.Builder()
                .setAutoplay(true)
                .build();

        if (castSession.getRemoteMediaClient() != null) {
            castSession.getRemoteMediaClient().load(mediaInfo, loadOptions);
        } else {
            Toast.makeText(this, "Cast device not connected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Exceptions and a null player are both swallowed, so lifecycle callbacks can call this at any
     * point, even after onDestroy.
     */
    public final void setPlayWhenReady(boolean playWhenReady) {
        try {
            if (player == null) return;
            player.setPlayWhenReady(playWhenReady);
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Expects a non-null player; onKeyDown returns early when the player is null, before any path
     * that calls this.
     */
    public final void togglePlayPause() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }

    /**
     * Returns 0 for a null player or a duration that is unknown or zero; otherwise it returns the
     * whole percent played, rounded down.
     */
    public final int getProgressPercent() {
        if (player == null || player.getDuration() <= 0) {
            return 0;
        }
        // The product is computed as a long before dividing; for example, 30000 ms of 120000 ms
        // gives 30000 × 100 / 120000 = 25.
        return (int) (player.getCurrentPosition() * 100L / player.getDuration());
    }

    /**
     * Moves the position by a signed offset and keeps the result within 0 and the duration. Errors
     * are ignored.
     */
    public final void seekBy(long offsetMs) {
        try {
            if (player == null) return;
            long position = player.getCurrentPosition();
            long duration = player.getDuration();
            // This is the media3 C.TIME_UNSET value, returned while the duration is unknown; no
            // seek happens then.
            if (duration == -9223372036854775807L) {
                return;
            }

            // For example, at 5000 ms with an offset of -10000 the target is max(0, min(-5000,
            // duration)) = 0; at 118000 of 120000 with +10000 it is 120000.
            long newPosition = Math.max(0L, Math.min(position + offsetMs, duration));
            player.seekTo(newPosition);
        } catch (Exception e) {
        }
    }

    /**
     * Moves to the next episode only when one exists. With 5 episodes at index 4, the check 4 < 4
     * fails and the skip-next button is hidden instead.
     */
    public final void playNextEpisode() {
        if (playerType.equals("episodes") && AppConfig.episodeIndex < AppConfig.episodes.size() - 1) {
            AppConfig.episodeIndex++;
            startPlayback();
        } else {
            skipNextButton.setVisibility(View.GONE);
        }
    }

    /**
     * Closes only one overlay per call. The episode dialog comes first, so a second back press is
     * needed when the info panel is open too.
     */
    public final void closeOverlays() {
        if (showingDialog) {
            setEpisodeDialogVisible(false);
            return;
        }
        if (mediaInfoShowing) {
            setInfoPanelVisible(false);
        }
    }

    /**
     * Deletes the Watch Next row whose internal provider id matches programId. An empty or null id
     * does nothing, and errors are only logged.
     */
    public final void removeFromWatchNext(String programId) {
        if (programId == null || programId.isEmpty()) {
            return;
        }
        Context applicationContext = getApplicationContext();
        try {
            ContentResolver contentResolver = applicationContext.getContentResolver();
            // findRowId returns -1 when no row matches; that case is logged as a warning and
            // nothing is deleted.
            long rowId = WatchNextHelper.findRowId(contentResolver, programId);
            if (rowId != -1L) {
                contentResolver.delete(ContentUris.withAppendedId(TvContract.WatchNextPrograms.CONTENT_URI, rowId), null, null);
                Log.d("WatchNextHelper_FINAL", "SUCCESS: Removed program from Watch Next with ID: ".concat(programId));
                return;
            }
            Log.w("WatchNextHelper_FINAL",
                    "Tried to remove program, but it was not found in the database. ID: ".concat(programId));
        } catch (Exception e) {
            Log.e("WatchNextHelper_FINAL", "Error in removeProgram", e);
        }
    }

    /**
     * Added to the cast session manager in onResume and removed in onPause, so cast session events
     * reach the activity only while it is resumed.
     */
    public final app.callback2.ActivityCallback castSessionListener = new app.callback2.ActivityCallback(this, 12);

    // =====================  LIFECYCLE  =====================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The intent must carry player_type: every later playerType.equals call would throw on a
        // missing extra.
        super.onCreate(savedInstanceState);

        // Constant 0 is SCREEN_ORIENTATION_LANDSCAPE, so the player stays in landscape.
        setRequestedOrientation(0);

        androidx.activity.EdgeToEdge.enable(this);
        MediaTypeFactory.prepareWindow(this);
        MediaTypeFactory.prepareDecor(this);
        MediaTypeFactory.prepareSystemBars(this);
        MediaTypeFactory.prepareScreen(this);

        // Navigation bar contrast is turned off only on API 35 and higher.
        if (Build.VERSION.SDK_INT >= 35) {
            android.support.v4.media.session.PlatformCompat.disableNavigationBarContrast(getWindow());
        }

        playbackHelper = new AdManager(this);
        seekStore = new app.channels.FavoritesDatabase(this);
        serverConfig = new ActivityDialog(this, 12);
        isTvBox = DeviceUtils.isTvBox(this);
        // Must run before the branches below, because they all depend on it.
        playerType = getIntent().getStringExtra("player_type");

        Intent extras = getIntent();
        // Movies take their id, container, rating, poster and year from extras; startPlayback and
        // castCurrentMedia build the stream URL from them.
        if (playerType.equals("movie")) {
            movieId = extras.getStringExtra("movie_id");
            title = extras.getStringExtra("movie_title");
            movieContainer = extras.getStringExtra("movie_container");
            movieRating = extras.getStringExtra("movie_rating");
            moviePoster = extras.getStringExtra("movie_poster");
            movieYear = extras.getStringExtra("movie_year");

        } else if (playerType.equals("local") || playerType.equals("single") || playerType.equals("download")) {
            // These three types play videoUrl directly, with video_name as the title.
            title = extras.getStringExtra("video_name");
            videoUrl = extras.getStringExtra("video_url");
        }

        progressBar = findViewById(R.id.exo_pb_player);

        skipNextButton = findViewById(R.id.exo_skip_next);
        // Hidden at first; the episodes branch below gives it a click listener, and
        // playNextEpisode hides it again when no episode follows.
        skipNextButton.setVisibility(View.GONE);

        stepDurationMs = AppConfig.timerMinutes * 60000L;

        // Installs the shared manager as the process-wide cookie handler unless it already is; the
        // non-download branch below overrides this.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Buffer limits in milliseconds, passed to the load control built further down.
        int DEFAULT_MIN_BUFFER_MS = 15000;
        int DEFAULT_MAX_BUFFER_MS = 300000;
        int DEFAULT_MIN_BUFFER_MS_FAST = 10000;
        // Each key is passed as a network type to setInitialBitrateEstimate, and the value as that
        // type's starting bitrate estimate.
        Map<Integer, Long> bandwidthMap = new HashMap<>(8);
        bandwidthMap.put(0, 1000000L);
        bandwidthMap.put(2, -9223372036854775807L);
        bandwidthMap.put(3, -9223372036854775807L);
        bandwidthMap.put(4, -9223372036854775807L);
        bandwidthMap.put(5, -9223372036854775807L);
        bandwidthMap.put(10, -9223372036854775807L);
        bandwidthMap.put(9, -9223372036854775807L);
        bandwidthMap.put(7, -9223372036854775807L);
        DefaultBandwidthMeter.Builder bandwidthBuilder = new DefaultBandwidthMeter.Builder(getApplicationContext());
        bandwidthMap.forEach(bandwidthBuilder::setInitialBitrateEstimate);
        bandwidthMeter = bandwidthBuilder.build();

        // Downloads are read through the decrypting factory with the fixed key and IV. Every other
        // type reads over HTTP.
        if (playerType.equals("download")) {
            if (cipher == null) {
                // The key and the cipher are built only once per instance, because cipher is null
                // only on the first pass.
                cipherKey = new SecretKeySpec(aesKey, "AES");
                try {
                    // CTR mode with no padding decrypts byte for byte, so the decrypted length
                    // equals the stored length.
                    cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, cipherKey, new IvParameterSpec(aesIv));
                } catch (Exception e) {
                    Log.e("ExoPlayerActivity", "Error onCreate mCipher: ", e);
                }
            }
            dataSourceFactory = new EncryptedDataSourceFactory(
                    cipher,
                    cipherKey,
                    new IvParameterSpec(aesIv),
                    bandwidthMeter
            );
        } else {
            // A new cookie manager becomes the default for HTTP playback, so cookies from earlier
            // players are not reused.
            CookieManager sessionCookies = new CookieManager();
            sessionCookies.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            CookieHandler.setDefault(sessionCookies);
            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
            httpFactory.setUserAgent("StreamBox LibVLC/3.0.18");
            httpFactory.setTransferListener(bandwidthMeter);
            // Redirects that switch between http and https are followed, and a POST keeps its
            // method across a 302 redirect.
            httpFactory.setAllowCrossProtocolRedirects(true);
            httpFactory.setKeepPostFor302Redirects(true);
            // PlayerDataSourceFactory receives the configured HTTP factory;
            // DefaultMediaSourceFactory below uses it to open every media item.
            dataSourceFactory = new PlayerDataSourceFactory(this, httpFactory);
        }

        // Any Throwable while building the SubtitleManager leaves castHelper null, so code that
        // uses it must check for null.
        try {
            castHelper = new SubtitleManager(this);
        } catch (Throwable th) {
            th.getMessage();
            castHelper = null;
        }

        androidx.media3.extractor.ExtractorsFactory customTrackSelector = app.player.PlayerSetup.createExtractorsFactory();

        // The hardware_decoding preference defaults to true when unset.
        androidx.media3.exoplayer.RenderersFactory DefaultRenderersFactory =
                app.player.PlayerSetup.createRenderersFactory(
                        this,
                        ((SharedPreferences) serverConfig.sharedPreferences).getBoolean("hardware_decoding", true));

        androidx.media3.exoplayer.trackselection.TrackSelector customDataSource = app.player.PlayerSetup.createTrackSelector(this);

        // The factory opens media through dataSourceFactory and parses it with the extractors
        // factory held in customTrackSelector.
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(
                dataSourceFactory,
                customTrackSelector);

        // 15000 min, 300000 max, 10000 before playback starts or resumes, 300000 kept behind.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(DEFAULT_MIN_BUFFER_MS,
                DEFAULT_MAX_BUFFER_MS,
                DEFAULT_MIN_BUFFER_MS_FAST,
                DEFAULT_MIN_BUFFER_MS_FAST)
                .setBackBuffer(DEFAULT_MAX_BUFFER_MS, false).build();

        // The renderers factory, the track selector from PlayerSetup, the media source factory and
        // the load control are all set before build, so the built player uses them.
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this, DefaultRenderersFactory);
        playerBuilder.setTrackSelector(customDataSource);
        playerBuilder.setMediaSourceFactory(mediaSourceFactory);
        playerBuilder.setLoadControl(loadControl);
        player = playerBuilder.build();

        // Passing true lets the player manage audio focus for movie content, pausing and resuming
        // as other apps take and give back focus.
        player.setAudioAttributes(
                new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(),
                true);
        // On phones playback pauses when headphones are unplugged; TV boxes skip this.
        player.setHandleAudioBecomingNoisy(!isTvBox);

        // Any earlier session is released first. If building a new one throws, mediaSession stays
        // null, which onDestroy allows.
        if (mediaSession != null) {
            mediaSession.release();
        }

        try {
            mediaSession = new MediaSession.Builder(this, player).build();
        } catch (Exception e) {
        }


        playerView = findViewById(R.id.nSoftsPlayerView);
        playerView.setPlayer(player);
        // The VR and subtitle buttons follow the ui_player_vr and ui_player_subtitle preferences,
        // both true when unset.
        playerView.setShowVrButton(((SharedPreferences) serverConfig.sharedPreferences).getBoolean("ui_player_vr", true));
        playerView.setShowSubtitleButton(((SharedPreferences) serverConfig.sharedPreferences).getBoolean("ui_player_subtitle", true));
        playerView.setShowFastForwardButton(true);
        playerView.setShowRewindButton(true);
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        // Touches do not hide the controller, and it shows on its own when playback state changes.
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setBrightnessControl(new app.controls.BrightnessController(this));
        playerView.setControllerVisibilityListener(new app.listeners.PlayerVisibilityListener(this));

        View controllerHost = playerView;
        if (controllerHost != null) {
            try {
                // Swap the controller's private track name provider for the custom one
                androidx.media3.ui.PlayerControlView controlView = controllerHost.findViewById(R.id.exo_controller);
                app.controls.CustomTrackNameProvider trackNameProvider =
                        new app.controls.CustomTrackNameProvider(getResources(), 0);
                // The field is looked up by the name "trackNameProvider". If that name does not
                // match, the exception is logged and the controller keeps its own provider.
                Field declaredField = androidx.media3.ui.PlayerControlView.class.getDeclaredField("trackNameProvider");
                declaredField.setAccessible(true);
                declaredField.set(controlView, trackNameProvider);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("PlayerUtils", "Failed to set custom track name provider", e);
            } catch (Exception e) {
                Log.e("PlayerUtils", "Unexpected error setting track name provider", e);
            }
        }
        // Runs after the reflection step, so PlayerSetup works on a controller that already has
        // the custom track name provider.
        app.player.PlayerSetup.setupPlayerView(this, playerView);

        // Added to the player here and removed in onDestroy before release.
        eventListener = new ExoPlayerEventListener(ExoPlayerActivity.this);
        player.addListener(eventListener);

        ImageView batteryInfo = findViewById(R.id.exo_battery_info);

        // Battery updates are registered only on non-TV devices, and onDestroy unregisters the
        // receiver when one is held.
        if (!isTvBox) {
            batteryReceiver = new BatteryReceiver(batteryInfo, 0);
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } else {
            batteryInfo.setVisibility(View.INVISIBLE);
        }

        // Each button gets a PlayerClickListener whose second argument selects the action: 0
        // through 6 here, and 7 through 9 for the overlays below.
        findViewById(R.id.exo_resize).setOnClickListener(
                new app.listeners.PlayerClickListener(this, 0));
        findViewById(R.id.exo_media_info).setOnClickListener(
                new app.listeners.PlayerClickListener(this, 1));
        findViewById(R.id.back_player).setOnClickListener(
                new app.listeners.PlayerClickListener(this, 2));

        ImageView closeBtn = findViewById(R.id.exo_controller_close);
        // Phones get the close action; on TV boxes the button is hidden unless it is already gone.
        if (!isTvBox) {
            closeBtn.setOnClickListener(
                    new app.listeners.PlayerClickListener(this, 3));
        } else if (closeBtn.getVisibility() != View.GONE) {
            closeBtn.setVisibility(View.GONE);
        }

        // The skip-next and episode-list buttons are wired only for episodes; the list button
        // opens the dialog built by setEpisodeDialogVisible.
        if (playerType.equals("episodes")) {
            skipNextButton.setVisibility(View.GONE);
            skipNextButton.setOnClickListener(
                    new app.listeners.PlayerClickListener(this, 4));
            findViewById(R.id.exo_episodes).setVisibility(View.VISIBLE);
            findViewById(R.id.exo_episodes).setOnClickListener(
                    new app.listeners.PlayerClickListener(this, 5));
        }

        ImageView pipBtn = findViewById(R.id.exo_pip);
        // The picture-in-picture button shows only on API 26 or higher and when the device reports
        // the picture-in-picture feature.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            pipBtn.setVisibility(View.VISIBLE);
            pipBtn.setOnClickListener(
                    new app.listeners.PlayerClickListener(this, 6));
        } else {
            pipBtn.setVisibility(View.GONE);
        }

        runOnUiThread(new app.listeners.ExoPlayerTask(this, 2));

        if (isTvBox) {
            findViewById(R.id.back_player).setVisibility(View.GONE);
            i.p_2.k();
        }

        MediaRouteButton mediaRouteButton = findViewById(R.id.media_route_button);
        // Casting is offered only for network sources on non-TV devices. castContext and
        // sessionManager stay null otherwise, and onPause and onResume check for that.
        if (isTvBox || "local".equals(playerType) || "download".equals(playerType)) {
            mediaRouteButton.setVisibility(View.GONE);
        } else {
            castContext = CastContext.getSharedInstance(this);
            sessionManager = castContext.getSessionManager();
            CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mediaRouteButton);
            mediaRouteButton.setVisibility(View.VISIBLE);
        }

        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        p0_2 backCb = new p0_2(this, 4);
        getOnBackPressedDispatcher().addCallback(this, backCb);
    }

    @Override
    public final void onDestroy() {
        // Resources are freed in a set order: the timer and receiver first, then the position is
        // saved while the player still exists, then the player, session and enhancer are released.
        super.onDestroy();

        if (sleepTimer != null) {
            sleepTimer.cancel();
        }

        if (batteryReceiver != null) {
            // Set to null after unregistering, so a second onDestroy pass does not unregister it
            // twice.
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }

        // Saves the current position and percent under the movie or episode key; for episodes, the
        // id and title come from the current AppConfig entry. Any failure is ignored.
        try {
            if (player != null && seekStore != null) {

                if (playerType.equals("movie")) {
                    seekStore.saveSeek("movie_seek",
                            String.valueOf(player.getCurrentPosition()),
                            String.valueOf(getProgressPercent()),
                            movieId,
                            title);
                } else if (playerType.equals("episodes")) {
                    app.models.EpisodeItem ep = (app.models.EpisodeItem) AppConfig.episodes.get(AppConfig.episodeIndex);
                    seekStore.saveSeek("epi_seek",
                            String.valueOf(player.getCurrentPosition()),
                            String.valueOf(getProgressPercent()),
                            ep.id,
                            ep.title);
                }
            }
        } catch (Exception e) {
        }

        if (player != null) {
            // The audio effect session is closed and the listener removed before release, because
            // both need the live player.
            toggleAudioEffectSession(false);
            player.removeListener(eventListener);
            player.release();
            player = null;
        }

        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }

        if (loudnessEnhancer != null) {
            loudnessEnhancer.release();
            loudnessEnhancer = null;
        }
    }

    @Override
    public final int v() {
        // Returns the layout resource id of the player screen.
        return R.layout.activity_player_exoplayer;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no player, every key falls through to the default handling.
        if (player == null) {
            return super.onKeyDown(keyCode, event);
        }

        switch (keyCode) {
            // Headset and play/pause keys toggle playback even when input is locked.
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_BUTTON_SELECT:
                togglePlayPause();
                return true;

            case KeyEvent.KEYCODE_SPACE:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_BUTTON_A:
            case KeyEvent.KEYCODE_BUTTON_START:
                if (inputLocked) {
                    return super.onKeyDown(keyCode, event);
                }
                togglePlayPause();
                return true;

            case KeyEvent.KEYCODE_MEDIA_PLAY:
                player.play();
                return true;

            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.pause();
                return true;

            // Fast-forward and rewind keys move 10 seconds through seekBy, which keeps the target
            // within 0 and the duration.
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_BUTTON_R2:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (inputLocked) {
                    return super.onKeyDown(keyCode, event);
                }
                seekBy(10000L);
                return true;

            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_BUTTON_L2:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (inputLocked) {
                    return super.onKeyDown(keyCode, event);
                }
                seekBy(-10000L);
                return true;

            case KeyEvent.KEYCODE_BACK:
                // Back closes an open overlay first. On phones it then finishes at once. On TV
                // boxes, when isPlaying() is true and the controller is marked as showing, the first back
                // press only clears that state.
                if (mediaInfoShowing || showingDialog) {
                    closeOverlays();
                    return true;
                }
                // The TV check is run again here instead of reading isTvBox.
                if (!DeviceUtils.isTvBox(this)) {
                    finish();
                    return true;
                }
                if (player != null && player.isPlaying()) {
                    if (controllerShowing) {
                        playerView.hideController();
                        controllerShowing = false;
                        return true;
                    }
                    finish();
                    return true;
                }
                finish();
                return true;

            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Volume keys are always consumed, even when no audio manager exists, so the
                // system volume panel does not appear.
                boolean raise = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
                boolean initKey = event.getRepeatCount() == 0;
                if (audioManager == null) {
                    return true;
                }

                if (playerView != null) {
                    // The pending hide of the volume indicator is cancelled, then posted again 800
                    // ms later, so the indicator stays visible while keys keep coming.
                    playerView.removeCallbacks(playerView.hideVolumeRunnable);
                }

                int currentVol = app.volume.VolumeControl.getVolume(this, false, audioManager);
                int maxVol = app.volume.VolumeControl.getVolume(this, true, audioManager);
                // Read before the change, so the icon reflects the volume at the moment the key
                // was pressed.
                boolean volExists = currentVol != 0;
                boolean loudExists = loudnessEnhancer != null;
                // True only on the first press of a key, not its repeats, and only when a loudness
                // enhancer exists.
                boolean keyRepeated = initKey && loudExists;

                // At maximum volume, raising boosts loudness through the enhancer instead of the
                // stream volume. Every other case changes the stream volume.
                if (currentVol == maxVol && raise) {
                    app.volume.VolumeControl.boostLoudness(playerView, loudnessEnhancer, raise, keyRepeated, maxVol);
                } else {
                    app.volume.VolumeControl.changeVolume(this, audioManager, playerView, raise, currentVol);
                }

                if (playerView != null) {
                    playerView.setIconVolume(volExists);
                    playerView.setHighlight(false);
                    playerView.postDelayed(playerView.hideVolumeRunnable, 800);
                }
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back and volume-down key releases schedule the volume indicator to hide after 800 ms;
        // every key then goes on to super.
        if (playerView == null) return super.onKeyUp(keyCode, event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                playerView.postDelayed(playerView.hideVolumeRunnable, 800);
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onPause() {
        // The cast listener is removed while the activity is paused.
        super.onPause();
        if (castContext != null && sessionManager != null) {
            sessionManager.removeSessionManagerListener(castSessionListener, CastSession.class);
        }

        // Playback continues in the picture-in-picture window.
        if (!isInPictureInPictureMode()) {
            setPlayWhenReady(false);
        }
    }

    @Override
    public final void onResume() {
        // Each resume restarts playback and adds the cast listener again, matching the removal in
        // onPause.
        super.onResume();
        setPlayWhenReady(true);
        if (castContext != null && sessionManager != null) {
            sessionManager.addSessionManagerListener(castSessionListener, CastSession.class);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        setPlayWhenReady(true);
    }

    @Override
    public final void onStop() {
        // A stop outside picture-in-picture finishes the activity; in picture-in-picture it only
        // pauses.
        super.onStop();

        if (isInPictureInPictureMode()) {
            setPlayWhenReady(false);
        } else {
            finish();
        }

        if (player == null) {
            return;
        }

        long currentPosition = player.getCurrentPosition();
        long duration = player.getDuration();

        // Only positions past the first 10 seconds of a known duration are recorded for Watch
        // Next.
        if (currentPosition <= 10000L || duration <= 0) {
            return;
        }

        // Only movies and episodes have an id; other types leave videoId null and return below.
        String videoId = null;
        if (playerType.equals("movie")) {
            videoId = this.movieId;
        } else if (playerType.equals("episodes")) {
            try {
                app.models.EpisodeItem ep = (app.models.EpisodeItem) AppConfig.episodes.get(AppConfig.episodeIndex);
                if (ep != null) {
                    videoId = ep.id;
                }
            } catch (Exception e) {
                Log.e("ExoPlayerActivity", "Could not get episode for Watch Next.", e);
                return;
            }
        }
        if (videoId == null || videoId.isEmpty()) {
            return;
        }

        // Within the last 15 seconds the item counts as watched and its row is removed. For
        // example, with a 600000 ms duration, positions above 585000 remove it.
        if (currentPosition > duration - 15000L) {
            removeFromWatchNext(videoId);
            return;
        }

        try {
            ContentValues values = new ContentValues();
            Intent intent = new Intent(this, ExoPlayerActivity.class);
            // The relaunch intent targets this activity with CLEAR_TOP and SINGLE_TOP; when an
            // instance is already on top it receives the intent in onNewIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // A movie row carries the full set of movie extras, so the relaunched activity can
            // rebuild the stream URL without other state. The poster is stored only when it starts
            // with http.
            if (playerType.equals("movie")) {
                values.put("type", 0);
                if (moviePoster != null && !moviePoster.isEmpty() && moviePoster.startsWith("http")) {
                    values.put("poster_art_uri", this.moviePoster);
                }
                intent.putExtra("player_type", "movie");
                intent.putExtra("movie_id", this.movieId);
                intent.putExtra("movie_title", title);
                intent.putExtra("movie_container", this.movieContainer);
                intent.putExtra("movie_rating", this.movieRating);
                intent.putExtra("movie_poster", this.moviePoster);
                intent.putExtra("movie_year", this.movieYear);

            } else if (playerType.equals("episodes")) {
                // An episode row adds the season and cover URL when they are present, but the
                // relaunch intent carries only player_type.
                app.models.EpisodeItem episode = (app.models.EpisodeItem) AppConfig.episodes.get(AppConfig.episodeIndex);
                values.put("type", 3);

                if (episode.season != null && !episode.season.isEmpty()) {
                    values.put("season_display_number", episode.season);
                }

                if (episode.coverUrl != null && !episode.coverUrl.isEmpty() && episode.coverUrl.startsWith("http")) {
                    values.put("poster_art_uri", episode.coverUrl);
                }
                intent.putExtra("player_type", "episodes");
            }
            // The video id is the key that removeFromWatchNext later uses to find this row.
            values.put("internal_provider_id", videoId);
            values.put("title", title);
            values.put("intent_uri", intent.toUri(Intent.URI_INTENT_SCHEME));
            values.put("last_playback_position_millis", currentPosition);
            values.put("duration_millis", duration);
            values.put("last_engagement_time_utc_millis", System.currentTimeMillis());

            // WatchNextHelper receives the assembled values in addOrUpdate, and any error is
            // logged without affecting the stop.
            WatchNextHelper helper = new WatchNextHelper(this);
            helper.addOrUpdate(values);

        } catch (Exception e) {
            Log.e("ExoPlayerActivity", "Failed to update Watch Next program", e);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Instead of reusing this instance, a new intent finishes it and starts a fresh activity
        // with the new extras, so onCreate reads them again.
        super.onNewIntent(intent);
        Log.d("ExoPlayerActivity", "onNewIntent: Finishing current player and starting a new one.");
        finish();
        startActivity(intent);
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Picture-in-picture needs API 26 or higher. It is entered only when not already in it and
        // isPlaying() is true. Failures are swallowed, and the normal stop path then finishes the
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean inPip = isInPictureInPictureMode();
            if (!inPip) {
                if (player != null && player.isPlaying()) {
                    // The window aspect ratio is derived from the current video format.
                    Rational aspectRatio = app.util.Constants.getAspectRatio(player.getVideoFormat());
                    PictureInPictureParams pipParams = new PictureInPictureParams.Builder()
                            .setAspectRatio(aspectRatio)
                            .build();
                    try {
                        enterPictureInPictureMode(pipParams);
                    } catch (Throwable th) {
                        th.getMessage();
                    }
                }
            }
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // Picture-in-picture hides the controller; leaving it turns auto-show back on and shows
        // the controller again.
        inPipMode = isInPictureInPictureMode;
        if (playerView == null) {
            return;
        }

        if (isInPictureInPictureMode) {
            playerView.hideController();
        } else {
            playerView.setControllerAutoShow(true);
            playerView.showController();
        }
    }

    /**
     * Showing the dialog hides the controller, pads the player view by 100 px on each side and
     * lists the episodes in a vertical list scrolled to the current one.
     */
    public final void setEpisodeDialogVisible(boolean visible) {
        if (visible) {
            playerView.hideController();
            playerView.setPadding(100, 100, 100, 100);
            showingDialog = true;
            findViewById(R.id.vw_close).setVisibility(View.VISIBLE);
            // The close view gets listener action 9, which hides the dialog again.
            findViewById(R.id.vw_close).setOnClickListener(
                    new app.listeners.PlayerClickListener(this, 9));

            RecyclerView epiDialog = findViewById(R.id.rv_dialog);
            epiDialog.setLayoutManager(new LinearLayoutManager(this, 1, false));
            epiDialog.setItemAnimator(new DefaultItemAnimator());
            // The adapter reads AppConfig.episodes directly, so it shows the same list that
            // startPlayback and playNextEpisode index.
            MultiTypeAdapter drawerAdapter =
                    new MultiTypeAdapter(this, AppConfig.episodes,
                            new app.listeners.PlayerVisibilityListener(this));
            epiDialog.setAdapter(drawerAdapter);
            epiDialog.scrollToPosition(AppConfig.episodeIndex);
            // Focus is set on the current episode before notifyDataSetChanged, so that item is
            // redrawn as focused.
            drawerAdapter.focusPosition = AppConfig.episodeIndex;
            drawerAdapter.notifyDataSetChanged();
            epiDialog.setVisibility(View.VISIBLE);
            if (isTvBox) {
                // On TV boxes the list takes focus, so the D-pad moves through the episodes.
                epiDialog.requestFocus();
            }
        } else {
            // Hiding removes the padding and clears showingDialog, which onKeyDown and
            // closeOverlays read.
            playerView.setPadding(0, 0, 0, 0);
            showingDialog = false;
            findViewById(R.id.vw_close).setVisibility(View.GONE);
            findViewById(R.id.rv_dialog).setVisibility(View.GONE);
        }
    }

    /**
     * The panel opens only when getPlayWhenReady() is true and a video format is known. Otherwise a wait
     * message is shown and nothing changes.
     */
    public final void setInfoPanelVisible(boolean visible) {
        if (visible) {
            if (player == null) {
                return;
            }
            boolean isPlaying = player.getPlayWhenReady();
            boolean hasFormat = player.getVideoFormat() != null;

            if (!isPlaying || !hasFormat) {
                Toasty.makeText(this, true,
                        this.getString(R.string.please_wait_a_minute), 0);
                return;
            }

            // The panel pads the player view as the episode dialog does and sets mediaInfoShowing,
            // so the back key closes it first.
            playerView.hideController();
            playerView.setPadding(100, 100, 100, 100);
            mediaInfoShowing = true;

            findViewById(R.id.ll_media).setVisibility(View.VISIBLE);
            findViewById(R.id.vw_close).setVisibility(View.VISIBLE);

            // The close view and the back button inside the panel get actions 7 and 8.
            findViewById(R.id.vw_close).setOnClickListener(
                    new app.listeners.PlayerClickListener(this, 7));
            findViewById(R.id.back_player_info).setOnClickListener(
                    new app.listeners.PlayerClickListener(this, 8));

            if (isTvBox) {
                findViewById(R.id.back_player_info).requestFocus();
            }

            // The video and audio text is built once, when the panel opens, from the player's
            // current formats.
            String videoInfo = app.util.Constants.getVideoInfo(player, false);
            ((TextView) findViewById(R.id.text_info_video)).setText(videoInfo);

            String audioInfo = app.util.Constants.getAudioInfo(player);
            ((TextView) findViewById(R.id.text_info_audio)).setText(audioInfo);
        } else {
            // Hiding resets the padding and the flag, and hides both the close view and the panel.
            playerView.setPadding(0, 0, 0, 0);
            mediaInfoShowing = false;
            findViewById(R.id.vw_close).setVisibility(View.GONE);
            findViewById(R.id.ll_media).setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new loudness enhancer on the given audio session and opens an audio effect session
     * for it. A session id of 0 or less does nothing, and a failure leaves the enhancer null.
     */
    public final void setLoudnessGain(int sessionId) {
        try {
            if (sessionId <= 0) {
                return;
            }
            // Any earlier enhancer is released first, so only one remains attached.
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
            }
            loudnessEnhancer = new LoudnessEnhancer(sessionId);
            toggleAudioEffectSession(true);
        } catch (Exception e) {
            loudnessEnhancer = null;
        }
    }

    // =====================  START  =====================

    public final void startPlayback() {
        // Every type except local and download needs a network connection; without one, a toast is
        // shown and nothing loads.
        if (!playerType.equals("local") && !playerType.equals("download")
                && !NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, true,
                    this.getString(R.string.err_internet_not_connected), 0);
            return;
        }

        // An empty episode list stops here, before the index lookup below could fail.
        if (playerType.equals("episodes") && AppConfig.episodes.isEmpty()) {
            Toasty.makeText(this, true,
                    this.getString(R.string.err_no_data_found), 0);
            return;
        }

        TextView textView = findViewById(R.id.player_title);
        Uri url = null;
        long seekMs = 0;

        // Each branch sets the URL and the title text. Episodes and movies also read their saved
        // position, while the other types start at 0.
        switch (playerType) {
            case "episodes":
                app.models.EpisodeItem episode = (app.models.EpisodeItem) AppConfig.episodes.get(AppConfig.episodeIndex);
                url = Uri.parse(PlayerAPI.getEpisodeURL(serverConfig.getServerUrl(""),
                        serverConfig.getUsername(), serverConfig.getPassword(),
                        episode.id, episode.containerExtension));
                title = episode.title;
                // The saved position is looked up by episode id and title under the same key that
                // onDestroy writes.
                seekMs = seekStore.getSeek("epi_seek",
                        episode.id,
                        episode.title);
                textView.setText(title);
                break;
            case "movie":
                url = Uri.parse(PlayerAPI.getMovieURL(serverConfig.getServerUrl(""),
                        serverConfig.getUsername(), serverConfig.getPassword(), movieId, movieContainer));
                seekMs = seekStore.getSeek("movie_seek", movieId, title);
                textView.setText(title);
                break;
            case "local":
                url = Uri.parse(videoUrl);
                textView.setText(title);
                break;
            case "single":
                url = Uri.parse(videoUrl);
                textView.setText(title);
                break;
            case "download":
                url = Uri.parse(videoUrl);
                textView.setText(title);
                break;
            // An unknown type sets only the title and leaves url null, so the method returns
            // without loading.
            default:
                textView.setText(title);
                break;
        }

        if (url == null) {
            return;
        }

        // Setting a new media item replaces whatever was playing, which is how playNextEpisode
        // switches episodes.
        player.setMediaItem(MediaItem.fromUri(url));

        // The enhancer is attached to the player's current audio session before prepare.
        setLoudnessGain(player.getAudioSessionId());

        // Seeks to the stored position in the same way seekBy does.
        player.seekTo(seekMs);
        // The seek and play request are set before prepare, so buffering starts at the saved
        // position and playback begins when ready.
        player.setPlayWhenReady(true);
        player.prepare();

        try {
            // Movies are added to the recent list, capped at the movie_limit preference (20 when
            // unset). Failures are ignored.
            if (seekStore != null && playerType.equals("movie")) {
                StreamItem bundle = new StreamItem(title, this.movieId, this.moviePoster, this.movieRating, "", "");
                seekStore.addToRecent("recent_movie", bundle,
                        ((SharedPreferences) serverConfig.sharedPreferences).getInt("movie_limit", 20));
            }
        } catch (Exception e) {
        }

        // ExoPlayerTask with action 0 runs on a new background thread after each start.
        new Thread(new app.listeners.ExoPlayerTask(this, 0)).start();
    }
}
