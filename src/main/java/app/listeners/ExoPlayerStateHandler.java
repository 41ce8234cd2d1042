/*
 * Keeps the live player activity's control flags in step with the PlayerView controller's
 * visibility, and on TV boxes moves focus to play/pause whenever the controls appear.
 */
package app.listeners;

import android.view.View;

import androidx.media3.ui.PlayerView;
import selnetor.binge4k.activity.ExoPlayerLiveActivity;

public final class ExoPlayerStateHandler implements PlayerView.ControllerVisibilityListener {

    public final ExoPlayerLiveActivity activity;

    public ExoPlayerStateHandler(ExoPlayerLiveActivity activity) {
        this.activity = activity;
    }

    // Called when the player controls change visibility
    @Override
    public void onVisibilityChanged(int visibility) {
        activity.controlsVisible = visibility == View.VISIBLE;
        // Read from the view rather than derived from visibility, so it stays false while the
        // controller is still animating in or out, even when controlsVisible is already true.
        activity.keyToggleAllowed = activity.playerView.isControllerFullyVisible();
        if (activity.isTvBox && visibility == View.VISIBLE) {
            activity.playPauseButton.requestFocus();
        }
    }
}
