/*
 * Tap handling and player state meet in the playing flag: onStateChange writes it when this
 * listener receives state changes, and the click listener on playerUi reads it at tap time to pick
 * pause or play.
 */
package app.player;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * The trailer player's own controls: a tap on the custom UI pauses a playing video and plays a
 * paused one.
 */
public final class PlayerUiController extends AbstractYouTubePlayerListener {
    public final View playerUi;
    public final YouTubePlayer youTubePlayer;
    public final YouTubePlayerView youTubePlayerView;
    public boolean playing;

    public PlayerUiController(View playerUi, YouTubePlayer youTubePlayer, YouTubePlayerView youTubePlayerView) {
        this.playerUi = playerUi;
        this.youTubePlayer = youTubePlayer;
        this.youTubePlayerView = youTubePlayerView;
        // Playing starts false, so a tap before any state change arrives calls play.
        playerUi.setOnClickListener(v -> {
            if (playing) {
                youTubePlayer.pause();
            } else {
                youTubePlayer.play();
            }
        });
    }

    @Override
    public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
        // Buffering counts as playing, so a tap while the video loads pauses it instead of sending
        // a second play.
        playing = state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING;
    }
}
