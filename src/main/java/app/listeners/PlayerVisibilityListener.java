package app.listeners;

import android.view.View;

import config.AppConfig;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ExoPlayerActivity;

/**
 * Listens for player controller visibility changes and updates UI state.
 * Shows/hides the toolbar and the next-episode button, and manages focus for D-pad navigation.
 */
public final class PlayerVisibilityListener implements androidx.media3.ui.PlayerView.ControllerVisibilityListener {
    public final ExoPlayerActivity activity;

    public PlayerVisibilityListener(ExoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        ExoPlayerActivity activity = this.activity;
        // Both flags are refreshed on every visibility change, before the branch below.
        activity.controllerShowing = (visibility == View.VISIBLE);
        activity.inputLocked = activity.playerView.isControllerFullyVisible();

        // In picture-in-picture the toolbar stays invisible whatever visibility is reported, and
        // the next-episode button is removed.
        if (activity.inPipMode) {
            activity.findViewById(R.id.player_toolbar).setVisibility(View.INVISIBLE);
            if (activity.playerType.equals("episodes") &&
                activity.skipNextButton.getVisibility() != View.GONE) {
                activity.skipNextButton.setVisibility(View.GONE);
            }
        } else {
            activity.findViewById(R.id.player_toolbar).setVisibility(visibility);
            // The next-episode button follows the controller only while episodeIndex is below the
            // list size. Past the last episode it is left untouched.
            if (activity.playerType.equals("episodes") && AppConfig.episodeIndex < AppConfig.episodeList.size()) {
                activity.skipNextButton.setVisibility(visibility);
            }
            // On TV boxes, play/pause takes focus when the controls appear, giving the D-pad a
            // start point. Any failure here is ignored.
            if (activity.isTvBox && visibility == View.VISIBLE) {
                try {
                    activity.findViewById(R.id.exo_play_pause).requestFocus();
                } catch (Exception ignored) {
                    // Focus is optional.
                }
            }
        }
    }
}
