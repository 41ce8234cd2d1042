package app.listeners;

import android.view.View;

import o4.q_2;
import o4.y_2;
import selnetor.binge4k.activity.ExoPlayerLiveActivity;

/**
 * Reacts to player-controls visibility changes on behalf of one ExoPlayerLiveActivity.
 */
public final class ExoPlayerStateHandler implements y_2 {

    public final ExoPlayerLiveActivity activity;

    public ExoPlayerStateHandler(ExoPlayerLiveActivity activity) {
        this.activity = activity;
    }

    // Called when the player controls change visibility
    @Override
    public void a(int visibility) {
        activity.controlsVisible = visibility == View.VISIBLE;
        q_2 controls = activity.playerView.F;
        // With no controller on the player view, key toggling is always disallowed.
        activity.keyToggleAllowed = controls != null && controls.j();
        // Only on TV boxes does showing the controls move focus to play/pause.
        if (activity.isTvBox && visibility == View.VISIBLE) {
            activity.playPauseButton.requestFocus();
        }
    }
}
