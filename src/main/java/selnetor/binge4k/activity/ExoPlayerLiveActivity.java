/*
 * Plays one live channel full screen with ExoPlayer. onCreate reads the channel from the intent or
 * from the shared AppConfig list, then builds the bandwidth meter, the HTTP data source factory,
 * the player and the media session, and wires every control. playCurrentChannel builds a URL,
 * picks a media source type from it and starts playback. Switching channel changes
 * AppConfig.currentChannelIndex and calls recreate(), so the next channel runs in a fresh activity
 * with a new player. The info panel and the channel list share the close view and the player
 * padding, and the lifecycle methods pause, resume and release the player, session, effects and
 * receivers.
 */
package selnetor.binge4k.activity;

import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.media.session.PlatformCompat;
import android.util.Log;
import android.util.Pair;
import android.util.Rational;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.p0_2;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.a_2;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.NetworkUtils;
import androidx.victortech.utils.PlayerAPI;

import app.ui.adapters.MultiTypeAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.volume.VolumeControl;

import app.callback.CallbackDispatcher;

import com.google.common.collect.UnmodifiableListIterator;

import config.AppConfig;

import app.controls.BrightnessController;

import androidx.media3.exoplayer.dash.DefaultDashChunkSource;

import androidx.media3.datasource.DefaultHttpDataSource;

import androidx.appcompat.app.AlertDialog;
import dialog.ThemeSupport;

import screen.MediaTypeFactory;

import androidx.media3.extractor.ExtractorsFactory;

import app.player.PlayerSetup;

import app.util.Constants;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.listeners.BatteryReceiver;
import app.listeners.ExoPlayerEventListener2;
import app.listeners.ExoPlayerStateHandler;
import app.listeners.PlayerControlListener;
import app.listeners.SwitchRunnable;

import app.channels.AdManager;
import app.channels.FavoritesDatabase;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;

import app.models.StreamItem;

import okhttp3.RequestBody;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;

import runnables.DeferredTask;

import androidx.media3.exoplayer.trackselection.TrackSelector;

import androidx.media3.session.MediaSession;

import prefs.ActivityDialog;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;

import app.callback2.IptvLoadTask;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import androidx.media3.common.util.Util;

import selnetor.binge4k.R;
import selnetor.binge4k.utils.player.CustomPlayerView;

/**
 * Plays live channels with ExoPlayer.
 */
public class ExoPlayerLiveActivity extends a_2 {

    /**
     * Log tag used by every Log call in this class.
     */
    private static final String TAG = "PlayerLiveActivity";
    /**
     * Process-wide cookie store; the static block sets its policy and onCreate reinstalls it as
     * the default CookieHandler after createHttpDataSourceFactory has replaced the default.
     */
    public static final CookieManager cookieManager = new CookieManager();
    /**
     * Runs on the main looper, so the delayed D-pad action touches views on the UI thread; onPause
     * and onDestroy remove any pending action from it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Single-press action for Up/Down, posted with a 300 ms delay; a null value means no press is
     * waiting.
     */
    public SwitchRunnable pendingKeyAction = null;
    /**
     * Key code of the waiting press, or -1 when none; it is always reset together with
     * pendingKeyAction.
     */
    public int pendingKeyCode = -1;


    /**
     * Built once in onCreate and set to null in onDestroy; several methods return early when it is
     * null.
     */
    public ExoPlayer player;
    public CustomPlayerView playerView;
    public TextView titleText, epgTitleText, epgTimeText;
    public RelativeLayout epgLayout;
    public ImageView favoriteButton, playPauseButton, resetButton, previousButton, nextButton;
    public ImageView subtitleButton, videoTracksButton, audioTracksButton;
    public ProgressBar progressBar;
    public MediaSession mediaSession;
    public BatteryReceiver batteryReceiver;
    public ExoPlayerEventListener2 playerListener;
    /**
     * Cancelled in onDestroy so it cannot fire after the activity is gone.
     */
    public CountDownTimer hideTimer;
    // The event listener starts no idle timer while either of these is true.
    public boolean hideTimerBlocked, hideTimerSkipped;
    /**
     * Comes from the intent extras in single-channel mode, or from AppConfig.channelList at the
     * current index; it stays null when that list is null or empty, and hasPlaybackError then
     * blocks playback.
     */
    public StreamItem currentChannel;
    /**
     * Answers the favorite check for the heart icon and stores the recently played channels.
     */
    public FavoritesDatabase recentHistory;
    /**
     * Gives the playlist type, server address, port, credentials, stream format and the raw
     * SharedPreferences that this activity reads.
     */
    public ActivityDialog settingsManager;
    public AdManager sessionHelper;
    /**
     * Shared by the HLS, progressive and chunk sources; it is created with the bandwidth meter as
     * its transfer listener.
     */
    public DefaultHttpDataSource.Factory httpDataSourceFactory;
    /**
     * Must be built before httpDataSourceFactory, because createHttpDataSourceFactory(true) reads
     * this field as its listener.
     */
    public DefaultBandwidthMeter bandwidthEstimator;
    /**
     * Replaced on each setLoudnessGain call and null when creating it failed; the volume keys
     * check for null before they show the boost highlight.
     */
    public LoudnessEnhancer loudnessEnhancer;
    public AudioManager audioManager;
    /**
     * On TV, the first Back press while playing hides the controller only if this is true, and
     * that press clears it.
     */
    public boolean controlsVisible;
    public boolean isTvBox;
    /**
     * Idle timeout in milliseconds; for example, a timeoutMinutes of 5 gives 5 * 60000 = 300000.
     */
    public long timeoutMillis;
    /**
     * While true, the center, Enter, Space and gamepad A/Start keys are consumed without toggling
     * playback.
     */
    public boolean keyToggleAllowed;

    public int maxRetryCount = 2;
    /**
     * The EPG request in playCurrentChannel is sent only when this is 0 or 1.
     */
    public int epgFetchMode = 0;

    // Flags
    public boolean inPictureInPicture = false;
    public boolean infoOverlayVisible = false;
    public boolean channelListVisible = false;
    /**
     * True when the intent carried is_from_home; it then disables channel switching and hides the
     * list and the next/previous buttons.
     */
    public boolean openedFromHome = false;

    static {
        // With ACCEPT_ORIGINAL_SERVER, a cookie is stored only if its domain matches the host that
        // sent it.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Closes one overlay per call, and the channel list takes priority: if both flags were set,
     * the info panel stays open until the next call.
     */
    public final void hideOverlay() {
        if (channelListVisible) {
            showChannelList(false);
            return;
        }
        if (infoOverlayVisible) {
            showInfoOverlay(false);
        }
    }

    /**
     * Shows a toast when the device lacks PiP. Otherwise it checks the PiP app-op and, when that
     * op is not allowed, opens the app's PiP settings instead of entering PiP. When allowed, it
     * hides the controller, sizes the surface to the video and enters PiP with a clamped aspect
     * ratio.
     */
    public final void enterPip() {
        if (!isPipSupported()) {
            Toasty.makeText(this, true, getString(R.string.piporplayerNotReady), 0);
            return;
        }

        // Stays false below Android O, so on those versions the code always takes the
        // settings-screen branch.
        boolean permissionGranted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppOpsManager appOps = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
            int mode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Q on, the op is checked through the compat helper; older releases query
                // OPSTR_PICTURE_IN_PICTURE directly.
                mode = PlatformCompat.checkPictureInPictureOp(appOps, Process.myUid(), getPackageName());
            } else {
                mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), getPackageName());
            }
            // Any mode other than MODE_ALLOWED, including MODE_DEFAULT, counts as not granted.
            permissionGranted = (mode == AppOpsManager.MODE_ALLOWED);
        }

        if (!permissionGranted) {
            // If permission is not granted, take the user to the settings screen.
            Intent intent = new Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS, Uri.fromParts("package", getPackageName(), null));
            // Starting an intent that no activity can handle would throw, so the settings screen
            // is opened only when it resolves.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } else {
            // Permission is granted, proceed with entering PiP mode.
            if (player == null || playerView == null) {
                Toasty.makeText(this, true, getString(R.string.playernotready), 0);
                return;
            }
            // If the activity is already in PiP, nothing else happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isInPictureInPictureMode()) {

                // Turning off auto-show keeps the controller from popping up inside the small PiP
                // window.
                playerView.setControllerAutoShow(false);
                playerView.hideController();

                Format videoFormat = player.getVideoFormat();
                if (videoFormat != null) {
                    int videoHeight = videoFormat.height;
                    int videoWidth = videoFormat.width;
                    View videoView = playerView.getVideoSurfaceView();
                    if (videoView instanceof SurfaceView) {
                        SurfaceView surfaceView = (SurfaceView) videoView;
                        // The fixed size is set only when both dimensions are known and the view
                        // is a SurfaceView; other surface types keep their own sizing.
                        if (videoWidth > 0 && videoHeight > 0) {
                            surfaceView.getHolder().setFixedSize(videoWidth, videoHeight);
                        }
                    }

                }

                // Keep the aspect ratio within the range the system accepts for PiP
                Rational maxAspectRatio = new Rational(239, 100);
                // 100/239 is about 0.418, the portrait counterpart of 2.39.
                Rational minAspectRatio = new Rational(100, 239);

                Rational rational = Constants.getAspectRatio(videoFormat);

                // For example, a 2.76 ratio is cut to 2.39 and a 0.3 ratio is raised to 0.418;
                // values in between pass through unchanged.
                if (rational.floatValue() > maxAspectRatio.floatValue()) {
                    rational = maxAspectRatio;
                } else if (rational.floatValue() < minAspectRatio.floatValue()) {
                    rational = minAspectRatio;
                }

                PictureInPictureParams pipParams = new PictureInPictureParams.Builder()
                        .setAspectRatio(rational)
                        .build();

                // The params carry only the aspect ratio; no actions or source rectangle are set.
                enterPictureInPictureMode(pipParams);
            }
        }
    }

    /**
     * Toggles the play/pause state of the player.
     */
    public final void togglePlayPause() {
        // There is no null check on player, so callers must only call this while the player
        // exists.
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }

    /**
     * Checks if Picture-in-Picture mode is supported on the device.
     *
     * @return true if PiP is supported, false otherwise.
     */
    public final boolean isPipSupported() {
        // Requires Android O or later and the system PiP feature; both must hold for true.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            boolean hasFeature = getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
            if (hasFeature) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switches to the next channel in the playlist.
     */
    public final void nextChannel() {
        // Does nothing in single-channel mode or when hasPlaybackError fails. The index wraps, so
        // with 10 channels, index 9 goes to 0; recreate() then rebuilds the activity, and onCreate
        // reads the channel at the new index.
        if (openedFromHome || hasPlaybackError()) return;
        if (AppConfig.currentChannelIndex < AppConfig.channelList.size() - 1) {
            AppConfig.currentChannelIndex++;
        } else {
            AppConfig.currentChannelIndex = 0;
        }
        recreate();
    }

    /**
     * Controls the session for an external audio effects application.
     *
     * @param isOpening true to open a session, false to close it.
     */
    public final void setAudioEffectSession(boolean isOpening) {
        // Broadcasts open or close for the player's audio session, so that an external equalizer
        // app can attach to or detach from it. The content type is added only when opening, and
        // any failure to send the broadcast is swallowed.
        Intent intent;
        if (isOpening) {
            intent = new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
        } else {
            intent = new Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        }
        // Reads player directly, so this must run before the player is released; onDestroy calls
        // it first for that reason.
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, player.getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());

        if (isOpening) {
            intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);
        }

        try {
            sendBroadcast(intent);
        } catch (Exception e) {
            Random random = Constants.random;
        }
    }

    /**
     * Switches to the previous channel in the playlist.
     */
    public final void previousChannel() {
        // Wraps backward: index 0 with 10 channels becomes 9. The same guards and recreate() as
        // nextChannel apply.
        if (openedFromHome || hasPlaybackError()) return;
        if (AppConfig.currentChannelIndex > 0) {
            AppConfig.currentChannelIndex--;
        } else {
            AppConfig.currentChannelIndex = AppConfig.channelList.size() - 1;
        }
        recreate();
    }

    /**
     * Attaches a new loudness enhancer to the given audio session.
     *
     * @param audioSessionId The audio session of the player.
     */
    public final void setLoudnessGain(int audioSessionId) {
        // Ids of 0 or less are skipped, so no enhancer is created and any previous one is kept.
        if (audioSessionId <= 0) {
            return;
        }
        try {
            // Releasing the old enhancer first ensures that at most one is held at a time.
            if (loudnessEnhancer != null) {
                loudnessEnhancer.release();
            }
            loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
            // Opening the effect session here ties the external-effects broadcast to the same
            // session id as the enhancer.
            setAudioEffectSession(true);
        } catch (Exception e) {
            Random random = Constants.random;
            // The null value tells the volume-key path that no boost is possible.
            loudnessEnhancer = null;
        }
    }

    /**
     * Stops early when hasPlaybackError fails or the player is missing. It wires the channel list
     * button, updates the title and favorite icon, builds the stream URL (and, for server
     * playlists, starts an EPG request), and chooses a media source from the URL. It then starts
     * playback, sets the next/previous buttons and records the channel in recent history.
     */
    public final void playCurrentChannel() {
        Log.d(TAG, "setMediaSource: Method started.");
        if (hasPlaybackError()) {
            Log.e(TAG, "setMediaSource: Playback conditions not met. Aborting.");
            return;
        }
        if (player == null) {
            Log.e(TAG, "setMediaSource: ExoPlayer is null. Aborting.");
            return;
        }

        View channelListView = findViewById(R.id.ll_channels_list);
        channelListView.setOnClickListener(new PlayerControlListener(this, 14));
        // In single-channel mode there is no list to open, so the button is removed.
        channelListView.setVisibility(openedFromHome ? View.GONE : View.VISIBLE);

        // A visible reset button means the controls were swapped out earlier; the next/previous
        // buttons come back except in single-channel mode.
        if (resetButton.getVisibility() == View.VISIBLE) {
            resetButton.setVisibility(View.GONE);
            if (!openedFromHome) {
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
            }
        }

        Log.d(TAG, "setMediaSource: Setting player title to: " + currentChannel.name);
        titleText.setText(currentChannel.name);

        // The favorite icon is refreshed only for server playlist types; onCreate already hides
        // the button for the plain playlist type.
        if (settingsManager.getPlaylistType().equals("one_ui") || settingsManager.getPlaylistType().equals("stream")) {

            favoriteButton.setImageResource(recentHistory.isFavorite("fav_live", currentChannel.id) ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        }

        String streamUrl = null;

        // For the plain playlist type the channel id holds the full stream URL, and there is no
        // EPG.
        if (settingsManager.getPlaylistType().equals("playlist")) {
            streamUrl = currentChannel.id;
            epgLayout.setVisibility(View.GONE);
        } else {
            // A stream format of 1 selects MPEG-TS; any other value gives an HLS playlist URL.
            String extension = (settingsManager.getStreamFormat() == 1) ? ".ts" : ".m3u8";
            Log.d(TAG, "getChannelUrl: Building URL for Stream ID: " + currentChannel.id);
            streamUrl = PlayerAPI.getLiveURL(settingsManager.getServerUrl(), settingsManager.getPort(""), settingsManager.getUsername(), settingsManager.getPassword(), currentChannel.id, extension);

            // The EPG request takes its stream id from currentChannel, so it matches the channel
            // being played, including a single channel opened from home.
            if ((epgFetchMode == 0 || epgFetchMode == 1) && NetworkUtils.isConnected(this)) {

                CallbackDispatcher dispatcher = new CallbackDispatcher(this, 10);
                RequestBody config = Constants.buildRequest("get_short_epg", "stream_id", currentChannel.id, settingsManager.getUsername(), settingsManager.getPassword());
                new IptvLoadTask(this, dispatcher, config).execute(null);
            }
        }
        Log.d(TAG, "getChannelUrl: Final URL to be played is ready.");

        // Reached only if the API returns null or, in playlist mode, the channel id is null.
        if (streamUrl == null) {
            Log.e(TAG, "setMediaSource: URL is null. Aborting playback.");
            return;
        }

        Uri videoUri = Uri.parse(streamUrl);
        // Media3 returns 0 for DASH, 1 for SmoothStreaming, 2 for HLS, 3 for RTSP and 4 for other
        // types. For example, a URL ending in ".m3u8" gives 2 and uses HLS, while one ending in
        // ".ts" falls to the progressive default.
        int contentType = Util.inferContentType(videoUri);
        MediaItem mediaItem = MediaItem.fromUri(videoUri);

        MediaSource mediaSource;

        switch (contentType) {
            case 0: { // DASH
                // The chunks load through the shared factory, which has the bandwidth listener;
                // the manifest uses a new factory without it. Building that new factory also
                // replaces the default CookieHandler.
                DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(httpDataSourceFactory);
                DefaultHttpDataSource.Factory dataSourceFactory = createHttpDataSourceFactory(false);
                mediaSource = new DashMediaSource.Factory(chunkSourceFactory, dataSourceFactory).createMediaSource(mediaItem);
                break;
            }
            case 1: { // SmoothStreaming
                DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(httpDataSourceFactory);
                DefaultHttpDataSource.Factory dataSourceFactory = createHttpDataSourceFactory(false);
                mediaSource = new SsMediaSource.Factory(chunkSourceFactory, dataSourceFactory).createMediaSource(mediaItem);
                break;
            }
            case 2: { // HLS
                mediaSource = new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem);
                break;
            }
            case 3: { // RTSP
                // RTSP builds its own transport and does not use the HTTP factory.
                mediaSource = new RtspMediaSource.Factory().createMediaSource(mediaItem);
                break;
            }
            default: { // Progressive
                // The factory gives the item its DRM session manager and checks loading every 1 MiB.
                mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem);
                break;
            }
        }

        Log.d(TAG, "setMediaSource: Setting media source to ExoPlayer.");
        // Replaces whatever item the player held before.
        player.setMediaSource(mediaSource);

        // Attaching the enhancer here uses the session id the player reports before prepare.
        setLoudnessGain(player.getAudioSessionId());

        Log.d(TAG, "setMediaSource: Calling exoPlayer.prepare()");
        player.prepare();
        // Playback starts as soon as enough data is buffered; the load control in onCreate sets 5
        // s as that amount.
        player.setPlayWhenReady(true);

        // Update UI
        playPauseButton.setImageResource(R.drawable.ic_pause);
        playPauseButton.setVisibility(View.VISIBLE);

        if (openedFromHome) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        } else {
            // The buttons become INVISIBLE rather than GONE at the list ends, so the layout keeps
            // its place. With 5 channels at index 0, previous is hidden and next is shown, even
            // though nextChannel and previousChannel themselves wrap around.
            int pos = AppConfig.currentChannelIndex;
            int sizei = AppConfig.channelList.size() - 1;
            previousButton.setVisibility(pos > 0 ? View.VISIBLE : View.INVISIBLE);
            nextButton.setVisibility(pos < sizei ? View.VISIBLE : View.INVISIBLE);
        }

        if (settingsManager.getPlaylistType().equals("one_ui") || settingsManager.getPlaylistType().equals("stream")) {
            try {
                // The live_limit preference, 20 by default, is passed as the cap for the recent
                // list; a failure while saving is ignored.
                int recordLimit = ((SharedPreferences) settingsManager.preferences).getInt("live_limit", 20);
                recentHistory.addRecent("recent_live", currentChannel, recordLimit);
            } catch (Exception e) {
                Random random = Constants.random;
            }
        }

        Log.d(TAG, "setMediaSource: Method finished.");
    }

    /**
     * Configures and displays a dialog for selecting audio or video tracks.
     *
     * @param isAudioTrack true to select audio tracks, false for video tracks.
     */
    public final void showTrackDialog(boolean isAudioTrack) {
        // Audio mode lists every track of every audio group and checks the one now selected. Video
        // mode puts an Auto row first, then every video track. Each dialog hands its click to a
        // listener with an ExoPlayerStateHandler for this activity.
        if (player == null) {
            return;
        }

        if (isAudioTrack) {
            ExoPlayerStateHandler listenerHelper = new ExoPlayerStateHandler(this);
            Tracks trackGroups = player.getCurrentTracks();
            List<Tracks.Group> allTrackGroups = new ArrayList<>();
            // Only groups of type 1 (audio) are kept; if none exist, a toast is shown and no
            // dialog opens.
            UnmodifiableListIterator<Tracks.Group> iterator = trackGroups.getGroups().listIterator(0);
            while (iterator.hasNext()) {
                Tracks.Group tg = (Tracks.Group) iterator.next();
                // Track type 1: audio
                if (tg.getType() == 1) {
                    allTrackGroups.add(tg);
                }
            }

            if (allTrackGroups.isEmpty()) {
                Toast.makeText(this, "No audio tracks available", Toast.LENGTH_SHORT).show();
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select Audio Track");

            List<String> trackTitlesList = new ArrayList<>();
            // Holds (group index, track index) pairs, parallel to trackTitlesList, so the row the
            // user picks maps back to its exact track.
            List<Pair<Integer, Integer>> localeCodes = new ArrayList<>();
            // -1 leaves no row checked when no audio track is selected; if several are selected,
            // the last one wins.
            int currentSelectedIndex = -1;

            for (int i = 0; i < allTrackGroups.size(); i++) {

                Tracks.Group tg = allTrackGroups.get(i);

                for (int j = 0; j < tg.length; j++) {
                    Format format = tg.getTrackFormat(j);
                    String finalString;

                    if (format == null) {
                        finalString = getString(R.string.track_unknown);
                    } else {
                        // The track label wins; without a label, the language code becomes a
                        // display name, and a code that Locale.Builder rejects is shown raw.
                        String displayLanguage = format.label;
                        int sampleRate = format.sampleRate;
                        int channelCount = format.channelCount;
                        String languageCode = format.language;

                        StringBuilder trackInfo = new StringBuilder();

                        // 1. Track label, or the language name
                        if (displayLanguage != null) {
                            trackInfo.append(displayLanguage);
                        } else if (languageCode != null) {
                            try {
                                Locale finalLocale = new Locale.Builder()
                                        .setLanguage(languageCode.trim())
                                        .build();

                                String langName = finalLocale.getDisplayLanguage();

                                // An empty display name adds nothing, so the row may start with
                                // the channel count.
                                if (!langName.isEmpty()) {
                                    trackInfo.append(langName);
                                }
                            } catch (IllegalArgumentException iae) {
                                trackInfo.append(languageCode);
                            }
                        }
                        // 2. Technical details
                        if (channelCount != -1) {
                            trackInfo.append(" (").append(channelCount).append("ch)");
                        }
                        if (sampleRate != -1) {
                            trackInfo.append(" ").append(sampleRate / 1000).append("kHz");
                        }

                        finalString = Constants.textOrDefault(trackInfo, getString(R.string.track_unknown));
                    }

                    trackTitlesList.add(finalString);
                    // Pairs are added for every track, including those with a null format, so row
                    // positions always line up with the titles.
                    localeCodes.add(new Pair<>(i, j));

                    if (tg.isTrackSelected(j)) {
                        currentSelectedIndex = localeCodes.size() - 1;
                    }
                }
            }

            CharSequence[] trackTitles = trackTitlesList.toArray(new String[0]);

            // The listener receives the index pairs and the state handler, which maps the clicked
            // row to its group and track.
            com.onesignal.notifications.internal.registration.impl.b_2 listener = new com.onesignal.notifications.internal.registration.impl.b_2(3, localeCodes, listenerHelper);
            builder.setSingleChoiceItems(trackTitles, currentSelectedIndex, listener);

            builder.setNegativeButton(android.R.string.cancel, null);
            builder.create().show();

        } else {
            ExoPlayerStateHandler listenerHelper = new ExoPlayerStateHandler(this);

            Tracks trackGroups = player.getCurrentTracks();
            List<String> labels = new ArrayList<>();
            // Row 0 is always Auto, so each track row sits one position after its place among the
            // tracks.
            labels.add(getString(R.string.track_auto));

            UnmodifiableListIterator<Tracks.Group> iterator = trackGroups.getGroups().listIterator(0);
            // Stays 0 when no video track is selected, so Auto is checked by default.
            int currentSelectedVideoIndex = 0;
            while (iterator.hasNext()) {
                Tracks.Group tg = (Tracks.Group) iterator.next();
                // Track type 2: video
                if (tg.getType() != 2) {
                    continue;
                }
                for (int j = 0; j < tg.length; j++) {
                    Format format = tg.getTrackFormat(j);
                    String finalString;

                    if (format == null) {
                        finalString = getString(R.string.track_unknown_quality);
                    } else {
                        int bitrate = format.bitrate;
                        float frameRate = format.frameRate;

                        StringBuilder trackInfo = new StringBuilder();

                        // 1. Resolution
                        if (format.height != -1) {
                            // For example, height 1080, frame rate 50.0 and bitrate 5000000 give
                            // "1080p @ 50fps - 5.00 Mbps"; a rate of 29.97 is truncated to 29.
                            trackInfo.append(format.height).append("p");
                        }

                        // 2. Frame rate
                        if (frameRate != -1.0F) {
                            trackInfo.append(" @ ");
                            trackInfo.append((int) frameRate).append("fps");
                        }

                        // 3. Bitrate in Mbps
                        if (bitrate != -1) {
                            trackInfo.append(" - ");
                            // Locale.US keeps a dot as the decimal separator, whatever the device
                            // locale.
                            String mbps = String.format(Locale.US, "%.2f Mbps", (float) bitrate / 1000000f);
                            trackInfo.append(mbps);
                        }

                        finalString = Constants.textOrDefault(trackInfo, getString(R.string.track_unknown_quality));
                    }
                    labels.add(finalString);

                    if (tg.isTrackSelected(j)) {
                        currentSelectedVideoIndex = labels.size() - 1;
                    }
                }
            }

            // Packs the labels and the checked row, which are unpacked right away to build the
            // dialog.
            Pair<List<String>, Integer> myPairObject = new Pair<>(labels, currentSelectedVideoIndex);
            CharSequence titleRes = getString(R.string.select_video_track);
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(this).setTitle(titleRes);

            CharSequence[] items = myPairObject.first.toArray(new CharSequence[0]);
            int selectedIndex = myPairObject.second;

            com.onesignal.notifications.internal.registration.impl.c_2 listener = new com.onesignal.notifications.internal.registration.impl.c_2(listenerHelper, 2);
            localBuilder.setSingleChoiceItems(items, selectedIndex, listener);

            localBuilder.setNegativeButton(android.R.string.cancel, null).create().show();
        }
    }

    /**
     * Configures the visibility of the subtitle, video tracks, and audio tracks buttons.
     */
    public final void setTrackButtonsVisible(boolean subtitles, boolean video, boolean audio) {
        // Skipped while the activity is finishing, so no views are touched during teardown.
        if (isFinishing()) return;
        subtitleButton.setVisibility(subtitles ? View.VISIBLE : View.GONE);
        if (subtitles) {
            // The icon is reset each time subtitles become available.
            subtitleButton.setImageResource(R.drawable.ic_closed_captioning);
        }
        videoTracksButton.setVisibility(video ? View.VISIBLE : View.GONE);
        audioTracksButton.setVisibility(audio ? View.VISIBLE : View.GONE);
    }

    /**
     * Validates if playback can start.
     *
     * @return true if playback cannot start, false otherwise.
     */
    public final boolean hasPlaybackError() {
        // A true result means playback must not start; each failed check also shows its own toast.
        // The network check runs only when a channel exists.
        if (currentChannel == null) {
            Toasty.makeText(this, true, getString(R.string.err_no_data_found), 0);
            Log.e(TAG, "validatePlaybackConditions: currentChannel is null.");
            return true;
        }
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, true, getString(R.string.err_internet_not_connected), 0);
            return true;
        }
        return false;
    }

    /**
     * Opening requires playWhenReady and a known video format, otherwise the user is asked to
     * wait. The panel shrinks the video with 100 px padding, wires the close and back views and
     * fills in the video and audio info. Closing clears the padding and the flag, and hides the
     * panel.
     */
    public final void showInfoOverlay(boolean visible) {
        if (visible) {
            if (player == null) {
                return;
            }
            boolean playerReady = player.getPlayWhenReady();
            boolean tracksAvailable = (player.getVideoFormat() != null);
            if (!playerReady || !tracksAvailable) {
                Toasty.makeText(this, true, getString(R.string.please_wait_a_minute), 0);
                return;
            }
            playerView.hideController();
            playerView.setPadding(100, 100, 100, 100);
            infoOverlayVisible = true;
            findViewById(R.id.ll_media).setVisibility(View.VISIBLE);
            findViewById(R.id.vw_close).setVisibility(View.VISIBLE);
            findViewById(R.id.vw_close).setOnClickListener(new PlayerControlListener(this, 7));
            findViewById(R.id.back_player_info).setOnClickListener(new PlayerControlListener(this, 8));
            // On TV the back view takes focus, so the remote can leave the panel.
            if (isTvBox) findViewById(R.id.back_player_info).requestFocus();

            String videoInfo = Constants.getVideoInfo(player, true);
            ((TextView) findViewById(R.id.text_info_video)).setText(videoInfo);

            String audioInfo = Constants.getAudioInfo(player);
            ((TextView) findViewById(R.id.text_info_audio)).setText(audioInfo);

        } else {
            playerView.setPadding(0, 0, 0, 0);
            infoOverlayVisible = false;
            findViewById(R.id.vw_close).setVisibility(View.GONE);
            findViewById(R.id.ll_media).setVisibility(View.GONE);
        }
    }

    /**
     * Opening shrinks the player like the info panel and binds a fresh adapter over
     * AppConfig.channelList. The current index is scrolled to and marked as the focus position.
     * Closing clears the padding and the flag and hides the list.
     */
    public final void showChannelList(boolean visible) {
        if (visible) {
            playerView.hideController();
            playerView.setPadding(100, 100, 100, 100);
            channelListVisible = true;
            findViewById(R.id.vw_close).setVisibility(View.VISIBLE);
            findViewById(R.id.vw_close).setOnClickListener(new PlayerControlListener(this, 13));
            RecyclerView recyclerView = findViewById(R.id.rv_dialog);
            // Orientation 1 is vertical and the list is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            MultiTypeAdapter adapter = new MultiTypeAdapter(ExoPlayerLiveActivity.this, AppConfig.channelList, new ExoPlayerStateHandler(ExoPlayerLiveActivity.this));
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(AppConfig.currentChannelIndex);
            // focusPosition is set after setAdapter, and notifyDataSetChanged makes the adapter
            // redraw with it.
            adapter.focusPosition = AppConfig.currentChannelIndex;
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            if (isTvBox) recyclerView.requestFocus();
        } else {
            playerView.setPadding(0, 0, 0, 0);
            channelListVisible = false;
            findViewById(R.id.vw_close).setVisibility(View.GONE);
            findViewById(R.id.rv_dialog).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);

        MediaTypeFactory.setupWindow(this);
        MediaTypeFactory.setupSystemBars(this);
        MediaTypeFactory.setupScreen(this);
        MediaTypeFactory.setupCutout(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // From Android 15 on, the navigation bar contrast scrim is turned off.
            PlatformCompat.disableNavigationBarContrast(getWindow());
        }

        // Basic Initializations
        isTvBox = DeviceUtils.isTvBox(this);
        timeoutMillis = AppConfig.timeoutMinutes * 60000L;
        sessionHelper = new AdManager(this);
        settingsManager = new ActivityDialog(this, 12);
        recentHistory = new FavoritesDatabase(this);

        // Find Views
        titleText = findViewById(R.id.tv_player_title);
        progressBar = findViewById(R.id.pb_player);
        resetButton = findViewById(R.id.iv_reset);
        playPauseButton = findViewById(R.id.iv_play);
        favoriteButton = findViewById(R.id.iv_player_fav);
        subtitleButton = findViewById(R.id.exo_subtitle);
        videoTracksButton = findViewById(R.id.exo_video_tracks);
        audioTracksButton = findViewById(R.id.exo_audio_tracks);
        epgLayout = findViewById(R.id.rl_player_epg);
        epgTitleText = findViewById(R.id.tv_epg_title);
        epgTimeText = findViewById(R.id.tv_epg_time);
        previousButton = findViewById(R.id.iv_previous);
        nextButton = findViewById(R.id.iv_next);

        // Initial bitrate estimates per network type; only the first one is set
        Long pausedDuration = -9223372036854775807L;
        Context context = getApplicationContext();
        // Each entry maps a network type to a starting estimate; forEach passes every pair to
        // setInitialBitrateEstimate on the builder.
        HashMap<Integer, Long> initialBitrates = new HashMap<>(8);
        initialBitrates.put(0, 1000000L);
        initialBitrates.put(2, pausedDuration);
        initialBitrates.put(3, pausedDuration);
        initialBitrates.put(4, pausedDuration);
        initialBitrates.put(5, pausedDuration);
        initialBitrates.put(10, pausedDuration);
        initialBitrates.put(9, pausedDuration);
        initialBitrates.put(7, pausedDuration);
        DefaultBandwidthMeter.Builder bandwidthBuilder = new DefaultBandwidthMeter.Builder(context);
        initialBitrates.forEach(bandwidthBuilder::setInitialBitrateEstimate);
        bandwidthEstimator = bandwidthBuilder.build();
        // Reads bandwidthEstimator, so it must follow the build on the line above. It also
        // replaces the default CookieHandler, which the next block then restores.
        httpDataSourceFactory = createHttpDataSourceFactory(true);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Setup CookieManager
        CookieHandler currentHandler = CookieHandler.getDefault();
        // Reinstalls the shared static manager, which is needed because
        // createHttpDataSourceFactory just set a new default.
        if (currentHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, the channel comes from the shared list at
            // AppConfig.currentChannelIndex.
            openedFromHome = intent.getBooleanExtra("is_from_home", false);
            Log.d(TAG, "handleIntent: isFromHome = " + openedFromHome);
            if (openedFromHome) {
                String streamId = intent.getStringExtra("stream_id");
                String streamName = intent.getStringExtra("stream_name");
                String streamIcon = intent.getStringExtra("stream_icon");
                Log.d(TAG, "handleIntent: [FROM HOME] Playing single channel from Intent. ID: " + streamId);
                // The last constructor argument is given as an empty string.
                currentChannel = new StreamItem(streamName, streamId, streamIcon, "");
            } else {
                Log.d(TAG, "handleIntent: [NOT FROM HOME] Playing from category/playlist.");
                if (AppConfig.channelList != null && !AppConfig.channelList.isEmpty()) {
                    currentChannel = (StreamItem) AppConfig.channelList.get(AppConfig.currentChannelIndex);
                }
            }
        } else {
            Log.e(TAG, "handleIntent: Received a null intent.");
        }

        // The track buttons start hidden.
        setTrackButtonsVisible(false, false, false);

        ExtractorsFactory extractorFactory = PlayerSetup.createExtractorsFactory();

        // Hardware decoding is on unless the preference turns it off.
        boolean hwDecoding = ((SharedPreferences) settingsManager.preferences).getBoolean("hardware_decoding", true);
        RenderersFactory renderersFactory = PlayerSetup.createRenderersFactory(this, hwDecoding);

        TrackSelector trackSelector = PlayerSetup.createTrackSelector(this);

        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(httpDataSourceFactory, extractorFactory);

        // Buffer limits: 15s min, 300s max, 5s before playback starts or resumes
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(15000, 300000, 5000, 5000).build();
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this, renderersFactory);
        builder.setTrackSelector(trackSelector);
        builder.setMediaSourceFactory(mediaSourceFactory);
        builder.setLoadControl(loadControl);
        // The player gets the track selector, media source factory and load control built above.
        player = builder.build();

        AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build();
        // Passing true lets the player handle audio focus on its own.
        player.setAudioAttributes(audioAttributes, true);
        // Phones and tablets pause when headphones are unplugged; TV boxes do not.
        player.setHandleAudioBecomingNoisy(!isTvBox);

        // Setup Media Session
        if (mediaSession != null) {
            mediaSession.release();
        }

        try {
            // If the builder throws, mediaSession stays null and onDestroy skips it.
            mediaSession = new MediaSession.Builder(this, player).build();
        } catch (Exception e) {
            Random random = Constants.random;
        }

        // Initialize Player View
        playerView = findViewById(R.id.nSoftsPlayerView);
        // RESIZE_MODE_FILL stretches the video to the whole view without keeping its aspect ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        playerView.setPlayer(player);
        playerView.setUseController(true);
        playerView.requestFocus();
        // Taps do not hide the controller, and it shows itself when playback state changes.
        playerView.setControllerHideOnTouch(false);
        playerView.setControllerAutoShow(true);
        playerView.setBrightnessControl(new BrightnessController(this));
        playerView.setControllerVisibilityListener(new ExoPlayerStateHandler(this));
        PlayerSetup.setupPlayerView(this, playerView);

        // Setup Listeners and other UI components
        playerListener = new ExoPlayerEventListener2(this);
        player.addListener(playerListener);

        // Each PlayerControlListener gets this activity and a distinct code that selects its
        // action.
        resetButton.setOnClickListener(new PlayerControlListener(this, 15));
        playPauseButton.setOnClickListener(new PlayerControlListener(this, 17));
        if (isTvBox) {
            // On TV, play/pause takes the first focus so the remote has a starting point.
            playPauseButton.requestFocus();
        }

        if (settingsManager.getPlaylistType().equals("playlist")) {
            // The plain playlist type has no favorites, so the button is hidden; its click
            // listener is still attached.
            favoriteButton.setVisibility(View.GONE);
        }

        favoriteButton.setOnClickListener(new PlayerControlListener(this, 18));

        previousButton.setOnClickListener(new PlayerControlListener(this, 0));
        nextButton.setOnClickListener(new PlayerControlListener(this, 1));

        // Setup other Navigation and UI buttons
        View multipleLayout = findViewById(R.id.ll_multiple_screen);
        multipleLayout.setOnClickListener(new PlayerControlListener(this, 2));

        ImageView batteryIcon = findViewById(R.id.exo_battery_info);
        if (!isTvBox) {
            // The battery receiver is registered only on non-TV devices, and onDestroy unregisters
            // it.
            batteryReceiver = new BatteryReceiver(batteryIcon, 1);
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, intentFilter);
        } else {
            batteryIcon.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.ll_aspect_ratio).setOnClickListener(new PlayerControlListener(this, 3));
        findViewById(R.id.exo_media_info).setOnClickListener(new PlayerControlListener(this, 4));
        findViewById(R.id.iv_back_player).setOnClickListener(new PlayerControlListener(this, 5));

        ImageView pipButton = findViewById(R.id.exo_pip);
        // The PiP button is shown only when isPipSupported is true.
        if (isPipSupported()) {
            pipButton.setVisibility(View.VISIBLE);
            pipButton.setOnClickListener(new PlayerControlListener(this, 6));
        } else {
            pipButton.setVisibility(View.GONE);
        }

        ImageView closePausedPlayerButton = findViewById(R.id.exo_controller_close);
        if (!isTvBox) {
            closePausedPlayerButton.setOnClickListener(new PlayerControlListener(this, 16));
        } else if (closePausedPlayerButton.getVisibility() != View.GONE) {
            closePausedPlayerButton.setVisibility(View.GONE);
        }
        // Setup Track Selection Buttons
        subtitleButton.setOnClickListener(new PlayerControlListener(this, 9));
        videoTracksButton.setOnClickListener(new PlayerControlListener(this, 10));
        audioTracksButton.setOnClickListener(new PlayerControlListener(this, 11));

        ImageView streamFormatButton = findViewById(R.id.exo_stream_format);
        // The stream format switch applies only to server playlist types.
        if (settingsManager.getPlaylistType().equals("stream") || settingsManager.getPlaylistType().equals("one_ui")) {
            streamFormatButton.setOnClickListener(new PlayerControlListener(this, 12));
        } else {
            streamFormatButton.setVisibility(View.GONE);
        }

        // onCreate runs on the UI thread, so runOnUiThread runs this task at once rather than
        // queueing it.
        runOnUiThread(new DeferredTask(this, 17));

        if (isTvBox) {
            findViewById(R.id.iv_back_player).setVisibility(View.GONE);
            ThemeSupport.applyTvMode();
        }
        p0_2 callback = new p0_2(this, 5);
        // Registering with this activity as lifecycle owner removes the callback when the activity
        // is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void onDestroy() {
        // The pending D-pad action is removed first, so it cannot run against a released player.
        if (pendingKeyAction != null) {
            handler.removeCallbacks(pendingKeyAction);
            pendingKeyAction = null;
            pendingKeyCode = -1;
        }
        super.onDestroy();
        if (hideTimer != null) {
            hideTimer.cancel();
        }

        if (batteryReceiver != null) {
            try {
                unregisterReceiver(batteryReceiver);
            } catch (Exception ignored) {
            }
            batteryReceiver = null;
        }

        if (player != null) {
            // The effect session closes before release, because it reads the player's audio
            // session id.
            setAudioEffectSession(false);

            if (playerListener != null) {
                player.removeListener(playerListener);
            }

            // Releasing the player ends playback; player is then set to null so later null checks
            // treat it as gone.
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
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // All custom key handling is for TV boxes; other devices get the default behavior.
        if (DeviceUtils.isTvBox(this)) {

            // Up/Down: a single press runs after a short delay, a second press of the same key moves the focus
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

                // A first press, or a press of the other direction, schedules the single-press
                // action. A second press of the same key within 300 ms cancels it and moves focus
                // instead. For example, Up at 0 ms and Up again at 200 ms focus the favorite
                // button.
                if (pendingKeyAction == null || pendingKeyCode != keyCode) {

                    // Create the action to be run after the delay (this is the single tap)
                    pendingKeyAction = new SwitchRunnable(this, keyCode, 0);
                    pendingKeyCode = keyCode;

                    // Post the action to be run after 300ms
                    handler.postDelayed(pendingKeyAction, 300L);

                    return true;
                }

                // This is the second press within the delay
                handler.removeCallbacks(pendingKeyAction);
                pendingKeyAction = null;
                pendingKeyCode = -1;

                try {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        // Focus the Favorite button, or the Play/Pause button if it is hidden
                        if (favoriteButton != null && favoriteButton.getVisibility() == View.VISIBLE) {
                            favoriteButton.requestFocus();
                        } else if (playPauseButton != null && playPauseButton.getVisibility() == View.VISIBLE) {
                            playPauseButton.requestFocus();
                        }
                    } else {
                        // Focus the channel list button, or the EPG layout if it is hidden
                        View channelListView = findViewById(R.id.ll_channels_list);
                        if (channelListView != null && channelListView.getVisibility() == View.VISIBLE) {
                            channelListView.requestFocus();
                        } else if (epgLayout != null && epgLayout.getVisibility() == View.VISIBLE) {
                            epgLayout.requestFocus();
                        }
                    }

                } catch (Exception ignored) {
                    // Ignore exceptions if Views are not found
                }

                return true;
            }

            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back closes an open overlay before anything else.
                    if (infoOverlayVisible || channelListVisible) {
                        hideOverlay();
                        return true;
                    }

                    if (!DeviceUtils.isTvBox(this)) {
                        finish();
                        return true;
                    }
                    // While playing with the controller shown, Back only hides the controller; in
                    // every other case it finishes the activity.
                    if (player != null && player.isPlaying()) {
                        if (controlsVisible) {
                            playerView.hideController();
                            controlsVisible = false;
                            return true;
                        }
                        finish();
                        return true;
                    }
                    finish();
                    return true;
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    togglePlayPause();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    nextChannel();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    previousChannel();
                    return true;
                case KeyEvent.KEYCODE_BUTTON_SELECT:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    // Pause and Play keys set the state directly; Select toggles it.
                    if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                        player.pause();
                        return true;
                    }

                    if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                        player.play();
                        return true;
                    }

                    togglePlayPause();
                    return true;
                case KeyEvent.KEYCODE_SPACE:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_BUTTON_A:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                case KeyEvent.KEYCODE_BUTTON_START:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // These keys toggle playback only while keyToggleAllowed is false, but they
                    // are consumed in both cases.
                    if (!keyToggleAllowed) {
                        togglePlayPause();
                    }
                    return true;
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN: {
                    boolean isKeyUp = (keyCode == KeyEvent.KEYCODE_VOLUME_UP);
                    // The highlight can be set only on the first press of a repeat; held keys and
                    // a missing enhancer turn it off.
                    boolean newHighlightState = event.getRepeatCount() == 0;
                    playerView.removeCallbacks(playerView.volumeIndicatorRunnable);

                    int currentVolume = VolumeControl.getVolume(this, false, audioManager);
                    int maxVolume = VolumeControl.getVolume(this, true, audioManager);

                    // Determine if the volume icon should be on or off before level change
                    boolean shouldIconBeOn = (currentVolume != 0);
                    if (loudnessEnhancer == null) {
                        newHighlightState = false;
                    }

                    // Volume Up at the system maximum goes to the loudness boost; every other case
                    // changes the system volume.
                    if (currentVolume == maxVolume && isKeyUp) {
                        // Handle volume boosting when at max system volume.
                        VolumeControl.boostLoudness(playerView, loudnessEnhancer, isKeyUp, newHighlightState, maxVolume);
                    } else {
                        // Normal system volume adjustment.
                        VolumeControl.changeVolume(this, audioManager, playerView, isKeyUp, currentVolume);
                    }
                    playerView.setIconVolume(shouldIconBeOn);
                    playerView.setHighlight(currentVolume == maxVolume && isKeyUp && newHighlightState);
                    // The callback removed earlier is posted again, so each press restarts the 800
                    // ms before the indicator hides.
                    playerView.postDelayed(playerView.volumeIndicatorRunnable, 800L);

                    return true;
                }
            }

            return super.onKeyDown(keyCode, event);

        } else {

            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Called when a new intent is received by a running activity.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before recreate, so the new onCreate reads the new extras.
        setIntent(intent);
        recreate();
    }

    @Override
    public final void onPause() {
        // Removes the pending D-pad action, so a single press does not fire while the activity is
        // paused.
        if (pendingKeyAction != null) {
            handler.removeCallbacks(pendingKeyAction);
            pendingKeyAction = null;
            pendingKeyCode = -1;
        }
        super.onPause();
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // The flag is updated before the view check, so it stays correct even without a player
        // view.
        inPictureInPicture = isInPictureInPictureMode;

        if (playerView == null) {
            return;
        }

        if (isInPictureInPictureMode) {
            playerView.hideController();
        } else {
            // Leaving PiP restores the auto-show that enterPip turned off and shows the
            // controller.
            playerView.setControllerAutoShow(true);
            playerView.showController();
        }
    }

    /**
     * Called when the activity is restarted from the stopped state.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        try {
            if (player == null) {
                return;
            }
            // Resumes playback when the activity restarts; onResume does the same, so both paths
            // set playWhenReady.
            player.setPlayWhenReady(true); // Resume playback
        } catch (Exception e) {
            Random random = Constants.random;
        }
    }

    /**
     * Called when the activity comes to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (player == null) {
                return;
            }
            player.setPlayWhenReady(true); // Resume playback
        } catch (Exception e) {
            Random random = Constants.random;
        }
    }

    /**
     * Called when the activity is no longer visible.
     */
    @Override
    public final void onStop() {
        super.onStop();
        try {
            if (player != null) {
                // Stopping the activity pauses playback, matching the resume in onRestart and
                // onResume.
                player.setPlayWhenReady(false);
            }
        } catch (Exception e) {
            Random random = Constants.random;
        }
        // After pausing, favorite channels are refreshed through a helper built with this
        // activity.
        new androidx.emoji2.text.ChannelHelper(this, 6).refreshFavoriteChannels();
    }

    /**
     * Called when the user navigates away from the activity (e.g., by pressing Home).
     */
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving the app while a stream plays enters PiP on its own; a paused player stays full
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipSupported()) {
            if (player != null && player.isPlaying()) {
                enterPip();
            }
        }
    }

    @Override
    public final int v() {
        // Returns the layout resource for this activity.
        return R.layout.activity_player_live;
    }

    /**
     * Creates a standardized HTTP DataSource Factory and installs a fresh default cookie handler.
     *
     * @param useListener If true, attaches the bandwidth estimator listener.
     */
    public final DefaultHttpDataSource.Factory createHttpDataSourceFactory(boolean useListener) {
        // The bandwidth meter is attached only when useListener is true; otherwise the listener is
        // null.
        DefaultBandwidthMeter listener = useListener ? bandwidthEstimator : null;

        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        // Each call replaces the process-wide default handler, so onCreate restores the shared
        // static manager after its first call.
        CookieHandler.setDefault(cookieManager);

        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();

        // Every request sent through this factory carries the same fixed user-agent string.
        dataSourceFactory.setUserAgent("Binge4k LibVLC/3.0.18");
        dataSourceFactory.setTransferListener(listener);
        // Redirects between HTTP and HTTPS are followed, and a POST stays a POST after a 302.
        dataSourceFactory.setAllowCrossProtocolRedirects(true);
        dataSourceFactory.setKeepPostFor302Redirects(true);
        return dataSourceFactory;
    }

}
