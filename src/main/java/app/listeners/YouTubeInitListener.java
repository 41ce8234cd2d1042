package app.listeners;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.player.PlayerUiController;
import selnetor.binge4k.activity.YouTubePlayerActivity;

/**
 * Binds a PlayerUiController to the player given to e. When a video id is set, the player is also
 * passed to c6.f_2.o.
 */
public final class YouTubeInitListener extends ue.a_2 {
    public final YouTubePlayerActivity activity;
    public final String videoId;
    public final View playerView;

    public YouTubeInitListener(YouTubePlayerActivity youTubePlayerActivity, View view, String str) {
        this.activity = youTubePlayerActivity;
        this.playerView = view;
        this.videoId = str;
    }

    @Override
    public final void e(te.a_2 youTubePlayer) {
        YouTubePlayerActivity activity = this.activity;
        YouTubePlayerView youTubePlayerView = activity.playerView;
        View view = this.playerView;
        PlayerUiController controller = new PlayerUiController(view, youTubePlayer, youTubePlayerView);
        // The player must be an xe.h_2, or this cast fails.
        xe.h_2 player = (xe.h_2) youTubePlayer;
        player.c.add(controller);
        String str = this.videoId;
        // With a null videoId, the controller is still attached but o is not called.
        if (str != null) {
            androidx.lifecycle.Lifecycle lifecycle = activity.getLifecycle();
            bh.i_2.f(lifecycle, "lifecycle");
            // Autoplay only while the activity is resumed
            c6.f_2.o(player, lifecycle.getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED, str, 0.0f);
        }
    }
}
