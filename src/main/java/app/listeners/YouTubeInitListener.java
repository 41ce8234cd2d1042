package app.listeners;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.player.PlayerUiController;
import selnetor.binge4k.activity.YouTubePlayerActivity;

/**
 * Binds a PlayerUiController to the player given to onReady. When a video id is set, the video is
 * also loaded or cued.
 */
public final class YouTubeInitListener extends AbstractYouTubePlayerListener {
    public final YouTubePlayerActivity activity;
    public final String videoId;
    public final View playerView;

    public YouTubeInitListener(YouTubePlayerActivity youTubePlayerActivity, View view, String str) {
        this.activity = youTubePlayerActivity;
        this.playerView = view;
        this.videoId = str;
    }

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        YouTubePlayerActivity activity = this.activity;
        YouTubePlayerView youTubePlayerView = activity.playerView;
        View view = this.playerView;
        PlayerUiController controller = new PlayerUiController(view, youTubePlayer, youTubePlayerView);
        youTubePlayer.addListener(controller);
        String str = this.videoId;
        // With a null videoId, the controller is still attached but no video is loaded.
        if (str != null) {
            Lifecycle lifecycle = activity.getLifecycle();
            // Autoplay only while the activity is resumed
            YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, lifecycle, str, 0.0f);
        }
    }
}
