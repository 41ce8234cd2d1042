/*
 * Shared player listener for two screens, chosen by kind. Kind 0 expects an EPGTwoActivity and any
 * other kind a LiveTvActivityInBackground. Both keep the player view awake while video plays. On a
 * playback error, both stop the player and show the error message in a short toast. Only the EPG
 * screen also follows the buffering state to show or hide its player spinner.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;
import androidx.victortech.BaseActivity;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.EPGTwoActivity;
import selnetor.binge4k.activity.LiveTvActivityInBackground;

public final class PlayerEventListener implements androidx.media3.common.Player.Listener {
    public final int kind;
    public final BaseActivity activity;
    public final PlayerView playerView;

    /**
     * The activity must match kind, because the error and state callbacks cast it; a mismatch
     * throws ClassCastException there.
     */
    public PlayerEventListener(BaseActivity activity, PlayerView playerView, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.playerView = playerView;
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        switch (kind) {
            case 0:
                playerView.setKeepScreenOn(z);
                break;
            default:
                playerView.setKeepScreenOn(z);
                break;
        }
    }

    @Override
    public final void onPlayerError(androidx.media3.common.PlaybackException playbackException) {
        switch (kind) {
            case 0:
                EPGTwoActivity ePGTwoActivity = (EPGTwoActivity) activity;
                ePGTwoActivity.player.stop();
                // The spinner is hidden along with stopping, so it does not stay visible over a
                // stopped player.
                ePGTwoActivity.findViewById(R.id.pb_player).setVisibility(View.GONE);
                Toast.makeText(ePGTwoActivity, playbackException.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            default:
                LiveTvActivityInBackground liveTvActivityInBackground = (LiveTvActivityInBackground) activity;
                liveTvActivityInBackground.player.stop();
                Toast.makeText(liveTvActivityInBackground, playbackException.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        switch (kind) {
            case 0:
                EPGTwoActivity ePGTwoActivity = (EPGTwoActivity) activity;
                // 3 is Player.STATE_READY and 2 is STATE_BUFFERING. States 1 (idle) and 4 (ended)
                // leave the spinner as it is.
                if (i == 3) {
                    ePGTwoActivity.findViewById(R.id.pb_player).setVisibility(View.GONE);
                } else if (i == 2) {
                    ePGTwoActivity.findViewById(R.id.pb_player).setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private final void notifyIndex(int i) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
