/*
 * Dispatches the live player screen's buttons using an integer action fixed at construction,
 * calling back into ExoPlayerLiveActivity for channel navigation, overlays, track dialogs,
 * picture-in-picture and playback. Several branches use state shared with the activity and
 * AppConfig: AppConfig.streamList indexed by AppConfig.currentChannelIndex gives the current
 * stream, activity.maxRetryCount holds the resize-mode step, and recentHistory holds favourites.
 * Each branch returns at once. Any action not matched by cases 0 to 17 toggles the current
 * stream's favourite.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Random;

import config.AppConfig;
import app.channels.FavoritesDatabase;
import androidx.media3.common.TrackSelectionParameters;
import app.models.StreamItem;
import androidx.media3.exoplayer.ExoPlayer;
import app.util.Constants;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ExoPlayerLiveActivity;
import selnetor.binge4k.activity.MultipleScreenActivity;
import selnetor.binge4k.activity.SettingFormatActivity;

public final class PlayerControlListener implements View.OnClickListener {
    public final int action;
    public final ExoPlayerLiveActivity activity;

    public PlayerControlListener(ExoPlayerLiveActivity exoPlayerLiveActivity, int action) {
        this.action = action;
        this.activity = exoPlayerLiveActivity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;

        ExoPlayerLiveActivity activity = this.activity;

        // Some effects are reached from two actions: 4 and 7 call showInfoOverlay with true and
        // false, 10 and 11 call showTrackDialog with false and true, and 8 and 13 both call
        // hideOverlay.
        switch (action) {
            case 0:

                CookieManager cookieManager0 = activity.cookieManager;

                activity.previousChannel();

                return;

            case 1:

                CookieManager cookieManager1 = activity.cookieManager;

                activity.nextChannel();

                return;

            case 2:

                CookieManager cookieManager2 = activity.cookieManager;

                // Needs a non-empty AppConfig.streamList and a valid AppConfig.currentChannelIndex,
                // because ArrayList.get throws otherwise. Unlike the default branch, this branch
                // does no isEmpty check.
                Intent intent = new Intent(activity, (Class) MultipleScreenActivity.class);
                // The multi-screen activity receives is_player true and the current stream's id;
                // finishing afterwards removes the player screen from the back stack.
                intent.putExtra("is_player", true);
                ArrayList<StreamItem> arrayList0 = AppConfig.streamList;
                intent.putExtra("stream_id", arrayList0.get(AppConfig.currentChannelIndex).streamId);
                activity.startActivity(intent);

                activity.finish();

                return;

            case 3:

                // Cycle through the player's resize modes
                if (activity.player != null) {
                    PlayerView playerView = activity.playerView;
                    if (playerView != null) {

                        // The step value cycles 1 → 2 → 3 → 1. With 1, the view switches to resize
                        // mode 3 (fill) and stores 2. With 2, it switches to mode 4 (zoom) and
                        // stores 3. With 3, it switches to mode 0 (fit) and stores 1. Any other
                        // value changes neither the mode nor the step, but the scaling mode is
                        // still set and the controller still shown.
                        int n = activity.maxRetryCount;

                        if (n != 1) {

                            if (n != 2) {
                                if (n == 3) {
                                    playerView.setResizeMode(0);
                                    activity.maxRetryCount = 1;
                                }
                            } else {
                                playerView.setResizeMode(4);
                                activity.maxRetryCount = 3;
                            }

                        } else {
                            playerView.setResizeMode(3);
                            activity.maxRetryCount = 2;
                        }

                        // The video scaling mode is set again on every press, and showController
                        // brings the controls back after the tap.
                        activity.player.setVideoScalingMode(androidx.media3.common.C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                        PlayerView currentView = activity.playerView;
                        currentView.showController();
                        return;
                    }
                }
                return;

            case 4:


                CookieManager cookieManager3 = activity.cookieManager;

                activity.showInfoOverlay(true);

                return;

            case 5:

                CookieManager cookieManager4 = activity.cookieManager;

                activity.finish();

                return;

            case 6:

                CookieManager cookieManager5 = activity.cookieManager;

                activity.enterPip();

                return;

            case 7:

                CookieManager cookieManager6 = activity.cookieManager;

                activity.showInfoOverlay(false);

                return;

            case 8:

                CookieManager cookieManager7 = activity.cookieManager;

                activity.hideOverlay();

                return;

            case 9:

                // Toggle subtitles by disabling or enabling track type 3
                TrackSelectionParameters trackGroups = activity.player.getTrackSelectionParameters();

                // Track type 3 is media3's text type. buildUpon starts from the current
                // parameters, so only the text-disabled flag changes and other track selections
                // persist. The icon shows the outline while subtitles are off and the filled
                // version while they are on.
                if (!trackGroups.disabledTrackTypes.contains(3)) {
                    TrackSelectionParameters.Builder builder = trackGroups.buildUpon();
                    builder.setTrackTypeDisabled(3, true);
                    activity.player.setTrackSelectionParameters(builder.build());
                    activity.subtitleButton.setImageResource(R.drawable.ic_closed_captioning);
                } else
                {
                    TrackSelectionParameters.Builder builder = trackGroups.buildUpon();
                    builder.setTrackTypeDisabled(3, false);
                    activity.player.setTrackSelectionParameters(builder.build());
                    activity.subtitleButton.setImageResource(R.drawable.ic_closed_captioning_fill);
                }

                return;

            case 10:

                CookieManager cookieManager8 = activity.cookieManager;

                activity.showTrackDialog(false);

                return;

            case 11:

                CookieManager cookieManager9 = activity.cookieManager;

                activity.showTrackDialog(true);

                return;

            case 12:

                CookieManager cookieManager10 = activity.cookieManager;

                activity.getClass();
                Intent intent1 = new Intent(activity, SettingFormatActivity.class);
                activity.startActivity(intent1);

                return;

            case 13:

                CookieManager cookieManager11 = activity.cookieManager;

                activity.hideOverlay();

                return;

            case 14:

                CookieManager cookieManager12 = activity.cookieManager;

                activity.showChannelList(true);

                return;

            case 15:

                // Restores the navigation buttons and the progress bar in place of the reset
                // button before the current channel is played again.
                activity.resetButton.setVisibility(View.GONE);
                activity.previousButton.setVisibility(View.VISIBLE);
                activity.nextButton.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.VISIBLE);

                activity.playCurrentChannel();

                return;

            case 16:

                activity.playerView.hideController();

                return;

            case 17:

                ExoPlayer player = activity.player;
                // The requested state is the opposite of the current one: if isPlaying() is false,
                // the player is asked to play.
                player.setPlayWhenReady(!player.isPlaying());
                // The icon is chosen from isPlaying() after setPlayWhenReady, so it follows the state
                // the player reports rather than the state requested.
                activity.playPauseButton.setImageResource(activity.player.isPlaying()
                        ? R.drawable.ic_pause
                        : R.drawable.ic_play);

                return;

            default:

                // Toggle the current stream in the live favourites
                CookieManager cookieManager13 = activity.cookieManager;

                ArrayList<StreamItem> arrayList1 = AppConfig.streamList;

                // An empty stream list makes the click a no-op, so the get calls below never run
                // on an empty list. currentChannelIndex is still assumed to be in range.
                if (!arrayList1.isEmpty()) {

                    // exists is checked here and again inside the removal block. The delete
                    // matches both stream_id and the session's user id, so only this user's
                    // favourite row is removed.
                    if (activity.recentHistory.exists("fav_live", arrayList1.get(AppConfig.currentChannelIndex).streamId)) {
                        FavoritesDatabase favoritesDatabase = activity.recentHistory;
                        String string = arrayList1.get(AppConfig.currentChannelIndex).streamId;
                        favoritesDatabase.getClass();
                        // A null stream id skips the delete, and any exception from the delete is
                        // caught and ignored. In both cases the outlined icon and the removal
                        // toast still appear.
                        if (string != null) {
                            try {

                                if (favoritesDatabase.exists("fav_live", string)) {
                                    favoritesDatabase.database.delete("fav_live", "stream_id=? AND user_id=?",
                                            new String[]{string, String.valueOf(favoritesDatabase.userSession.getUserId())});
                                }

                            } catch (Exception unused) {

                                Random random = Constants.random;
                            }
                        }
                        activity.favoriteButton.setImageResource(R.drawable.ic_favorite_border);
                        // Toast duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity, activity.getString(R.string.fav_remove_success), 0).show();
                    } else
                    {
                        FavoritesDatabase favoritesDatabase2 = activity.recentHistory;
                        StreamItem streamItem = arrayList1.get(AppConfig.currentChannelIndex);
                        // Adding stores the whole StreamItem under fav_live before the icon
                        // switches to the filled heart.
                        favoritesDatabase2.insertItem("fav_live",streamItem, 0);
                        activity.favoriteButton.setImageResource(R.drawable.ic_favorite);
                        Toast.makeText(activity, activity.getString(R.string.fav_success), 0).show();
                    }

                    // Runs after both adding and removing, so it follows every change to fav_live.
                    new androidx.emoji2.text.ChannelHelper(activity, 6).refreshFavoriteChannels();
                }

                return;
        }
    }
}
