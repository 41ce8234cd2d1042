/*
 * Media3 player listener bound to ExoPlayerActivity that reacts to playback events by changing the
 * activity's fields. Errors post a delayed DispatchRunnable while the activity's lastVolume
 * counter is below 5, and stop the player at 5. Entering the ready state hides the spinner, resets
 * that counter to 1 and may start the countdown timer once. Reaching the end saves the seek
 * position, may queue the next episode, and removes the item from Watch Next. Each callback except
 * onVideoSizeChanged returns early when the activity is finishing.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import config.AppConfig;
import app.dispatch.DispatchRunnable;
import app.models.EpisodeItem;
import app.util.CountdownTimer;
import selnetor.binge4k.activity.ExoPlayerActivity;

public final class ExoPlayerEventListener implements androidx.media3.common.Player.Listener {
    public final ExoPlayerActivity player;
    public ExoPlayerEventListener(ExoPlayerActivity player) {
        this.player = player;
    }


    @Override
    public final void onIsPlayingChanged(boolean playWhenReady) {
        if (player.isFinishing()) {
            return;
        }
        // The screen stays on only while media is actually playing; pausing, buffering or ending
        // lets it sleep again.
        player.playerView.setKeepScreenOn(playWhenReady);
    }


    @Override
    public final void onVideoSizeChanged(androidx.media3.common.VideoSize videoSize) {
        // The fixed size applies only to a SurfaceView, and only when width and height are both positive.
        View raw = player.playerView.getVideoSurfaceView();
        if (raw instanceof android.view.SurfaceView) {
            android.view.SurfaceView sv = (android.view.SurfaceView) raw;
            int w = videoSize.width;
            int h = videoSize.height;
            if (w > 0 && h > 0) {
                sv.getHolder().setFixedSize(w, h);
            }
        }
    }

    @Override
    public final void onAudioSessionIdChanged(int volume) {
        if (player.isFinishing()) {return;}
        // The new audio session id is handed to setLoudnessGain as it arrives.
        player.setLoudnessGain(volume);
    }

    @Override
    public final void onPlayerError(androidx.media3.common.PlaybackException error) {
        if (player.isFinishing()) {
            return;
        }
        // Retry up to five times before giving up
        if (player.lastVolume < 5) {
            // lastVolume works as the retry counter here. From its reset value 1, errors raise it
            // to 2, 3, 4 and 5, each posting a retry. The next error, with the counter at 5, stops
            // playback.
            player.lastVolume++;
            Toast.makeText(player, "Playback error - " + player.lastVolume + "/5 ", Toast.LENGTH_SHORT).show();
            // DispatchRunnable mode 16 is posted to the main looper 600 ms later rather than run
            // at once.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 16), 600);
        } else {
            // The counter is reset to 1 so a later playback gets a fresh run of retries, and the
            // spinner is hidden because the stopped player will not report a new state.
            player.lastVolume = 1;
            player.player.stop();
            player.progressBar.setVisibility(View.GONE);
            Toast.makeText(player, "Failed : ".concat(error.getErrorCodeName()), Toast.LENGTH_SHORT).show();
        }
    }




    @Override
    public final void onPlaybackStateChanged(int state) {
        if (player.isFinishing()) {
            return;
        }
        // 3: ready, 2: buffering, 4: ended
        if (state == 3) {
            player.progressBar.setVisibility(View.GONE);
            player.lastVolume = 1;
            // The countdown starts at most once per timer: sleepTimer must still be null, none of
            // the three block/skip/finish flags may be set, and a null
            // AppConfig.isCountdownEnabled counts as disabled.
            if (!player.isFinishing() && !player.isCountdownBlocked && !player.isCountdownSkipped && !player.isCountdownFinished
                    && player.sleepTimer == null && Boolean.TRUE.equals(AppConfig.isCountdownEnabled)) {
                player.sleepTimer = new CountdownTimer(player, player.stepDurationMs, 1).start();
            }
        } else if (state == 2) {
            player.progressBar.setVisibility(View.VISIBLE);


        } else if (state == 4) {
            try {
                if (player.seekStore != null) {
                    if (player.playerType.equals("movie")) {
                        player.seekStore.saveSeek("movie_seek", player.movieId, player.title);
                    } else if (player.playerType.equals("episodes")) {
                        // The finished episode is looked up from the shared AppConfig episode list
                        // at AppConfig.episodeIndex, not from the player itself.
                        EpisodeItem episode = (EpisodeItem) AppConfig.episodes.get(AppConfig.episodeIndex);
                        player.seekStore.saveSeek("epi_seek", episode.id, episode.title);
                        // Autoplay defaults to off; when it is on, ExoPlayerTask mode 1 calls
                        // playNextEpisode 30 ms later.
                        if (((SharedPreferences) player.serverConfig.preferences).getBoolean("is_autoplay_epg", false)) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new ExoPlayerTask(player,1), 30);
                        }
                    }
                }
            } catch (Exception errorDetails) {
            }
            String id = null;
            if (player.playerType.equals("movie")) {
                id = player.movieId;
            } else if (player.playerType.equals("episodes")) {
                try {
                    EpisodeItem episode = (EpisodeItem) AppConfig.episodes.get(AppConfig.episodeIndex);
                    if (episode != null) {
                        id = episode.id;
                    }
                } catch (Exception error) {
                    android.util.Log.e("ExoPlayerActivity", "Could not get episode to remove from Watch Next.", error);
                }
            }
            // id stays null for player types other than "movie" and "episodes", or when the
            // episode lookup fails, and null is then passed to removeFromWatchNext.
            player.removeFromWatchNext(id);
        }
    }

}
