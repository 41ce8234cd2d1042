/*
 * Reacts to ExoPlayer events for the live player screen by updating that activity's controls, its
 * keep-screen-on flag and its audio gain. It also counts playback errors in the activity's
 * epgFetchMode field. Every callback first returns if the activity is finishing, so nothing
 * touches the views of a closing screen. The error counter is reset to 1 when playback reaches the
 * ready state, so the retry limit applies to consecutive failures.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import config.AppConfig;
import app.dispatch.DispatchRunnable;
import app.util.CountdownTimer;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ExoPlayerLiveActivity;

public final class ExoPlayerEventListener2 implements Player.Listener {

    public final ExoPlayerLiveActivity activity;

    public ExoPlayerEventListener2(ExoPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIsPlayingChanged(boolean keepScreenOn) {
        if (this.activity.isFinishing()) return;
        // The screen is kept on only while media is actually playing; pausing or buffering lets it
        // sleep.
        this.activity.playerView.setKeepScreenOn(keepScreenOn);
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
        if (this.activity.isFinishing()) return;
        this.activity.setLoudnessGain(i);
    }

    @Override
    public void onPlayerError(PlaybackException playerError) {
        if (this.activity.isFinishing()) return;

        // Retry up to five times before giving up
        if (this.activity.epgFetchMode >= 5) {
            this.activity.epgFetchMode = 1;
            this.activity.player.stop();
            this.activity.resetButton.setVisibility(View.VISIBLE);
            this.activity.previousButton.setVisibility(View.INVISIBLE);
            this.activity.nextButton.setVisibility(View.INVISIBLE);
            this.activity.playPauseButton.setImageResource(R.drawable.ic_play);
            this.activity.playPauseButton.setVisibility(View.GONE);
            this.activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(this.activity, "Failed : ".concat(playerError.getErrorCodeName()), Toast.LENGTH_SHORT).show();
        } else {
            this.activity.epgFetchMode++;
            Toast.makeText(this.activity, "Playback error - " + this.activity.epgFetchMode + "/5 ", Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 18), 600L);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (this.activity.isFinishing()) return;

        // 3 is Player.STATE_READY and 2 is STATE_BUFFERING; the idle and ended states change
        // nothing here.
        if (playbackState == 3) {
            this.activity.playPauseButton.setImageResource(R.drawable.ic_pause);
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.epgFetchMode = 1;
            // A new hide timer starts only when none is held, so repeated ready events do not
            // stack timers; Boolean.TRUE.equals treats a null config flag as off.
            if (!activity.isFinishing() && !activity.hideTimerBlocked && !activity.isTvBox && !activity.hideTimerSkipped
                    && activity.hideTimer == null && Boolean.TRUE.equals(AppConfig.hideTimerEnabled)) {
                activity.hideTimer = new CountdownTimer(activity, activity.timeoutMillis, 2).start();
            }
        } else if (playbackState == 2) {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTracksChanged(Tracks groups) {
        if (activity.isFinishing()) return;

        boolean hasText = false;
        boolean hasVideo = false;
        boolean hasAudio = false;

        // The scan stops once all three flags are set. Text requires a first format whose MIME
        // type starts with "text". Video and audio count only when group.length is above 1.
        for (Tracks.Group group : groups.getGroups()) {
            // Track types 3, 2 and 1 are C.TRACK_TYPE_TEXT, VIDEO and AUDIO. A text group can
            // still set the flag after an earlier text group failed the MIME check, because only
            // its first format is tested.
            if (!hasText && group.getType() == 3) {
                String mime = group.getTrackFormat(0).sampleMimeType;
                hasText = mime != null && mime.startsWith("text");
            }
            if (!hasVideo && group.getType() == 2 && group.length > 1) hasVideo = true;
            if (!hasAudio && group.getType() == 1 && group.length > 1) hasAudio = true;
            if (hasText && hasVideo && hasAudio) break;
        }
        activity.setTrackButtonsVisible(hasText, hasVideo, hasAudio);
    }

}
