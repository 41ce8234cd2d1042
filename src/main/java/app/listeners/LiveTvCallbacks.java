/*
 * Routes Live TV list, dialog, PIN and activity-result callbacks back into one LiveTvActivity.
 * Category selection, an OK result, a refresh and an accepted PIN reload the selected category or
 * the channels. Channel focus changes drive preview and full-screen playback. TV boxes and touch
 * devices take separate paths, which keep their timing in the activity's lastClickTime,
 * selectedChannelIndex and mlastUpdateTime fields.
 */
package app.listeners;

import androidx.victortech.utils.DeviceUtils;

import java.net.CookieManager;

import app.ui.adapters.FocusStateListener;
import app.ui.adapters.PositionSelectionListener;
import dialogs.DialogActionListener;
import app.dialogs.PasswordPrompt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import selnetor.binge4k.activity.LiveTvActivity;

public final class LiveTvCallbacks implements DialogActionListener, PasswordPrompt, PositionSelectionListener, FocusStateListener, ActivityResultCallback {

    public final LiveTvActivity activity;

    public LiveTvCallbacks(LiveTvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // Selecting the index already shown does not reload it.
        if (activity.selectedCategoryIndex != position) {
            activity.selectCategory(position);
        }
    }


    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        CookieManager cookieManager = LiveTvActivity.COOKIE_MANAGER;
        // -1 is Activity.RESULT_OK. A cancelled result, or one without data, leaves the list as it
        // is.
        if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
            activity.selectCategory(activity.selectedCategoryIndex);
        }
    }

    // The right parental PIN opens the locked group without asking again.
    @Override
    public void onPasswordAccepted() {
        onReload();
    }

    @Override
    public void onRefresh() {
        // Reloads the current index directly, bypassing the same-index check in onItemSelected.
        activity.selectCategory(activity.selectedCategoryIndex);
    }

    @Override
    public void setItemFocused(int position, boolean hasFocus) {
        CookieManager cookieManager = LiveTvActivity.COOKIE_MANAGER;

        if (hasFocus) {
            try {
                // Records the focused position under the current category index; any error from
                // the map is ignored.
                activity.channelFocusMemory.put(activity.selectedCategoryIndex, position);
            } catch (Exception ignored) {
            }
        }

        if (DeviceUtils.isTvBox(activity)) {
            if (hasFocus) {
                long currentTime = System.currentTimeMillis();
                // At most one preview starts per 500 ms, and lastClickTime moves only when a
                // preview is accepted. Focus at t=0 plays, focus at t=300 is skipped, and focus at
                // t=600 plays.
                if (currentTime - activity.lastClickTime >= 500) {
                    activity.lastClickTime = currentTime;

                    // Positions outside the loaded stream list are skipped rather than passed to
                    // playChannel.
                    if (activity.itemsStreams != null && position >= 0 && position < activity.itemsStreams.size()) {
                        activity.playChannel(position);
                    }
                }
            } else {
                // On a TV box, losing focus stops the preview and opens the full player at that
                // position.
                activity.stopPlayback();
                activity.openFullPlayer(position);
            }

        } else {
            // On other devices, only calls with hasFocus false act, and they are treated as taps.
            if (!hasFocus) {
                long now = System.currentTimeMillis();

                // A second tap on the same channel within 300 ms opens the full player
                if (activity.selectedChannelIndex == position && now - activity.mlastUpdateTime < 300) {
                    // Clearing both fields makes a third quick tap count as a new first tap.
                    activity.selectedChannelIndex = -1;
                    activity.mlastUpdateTime = 0;
                    activity.stopPlayback();
                    activity.openFullPlayer(position);

                } else {
                    // A first tap, a tap on another channel, or a tap after 300 ms is remembered
                    // and starts preview playback.
                    activity.selectedChannelIndex = position;
                    activity.mlastUpdateTime = now;
                    activity.playChannel(position);
                }
            }
        }
    }

    @Override
    public void onReload() {
        CookieManager cookieManager = LiveTvActivity.COOKIE_MANAGER;
        activity.loadChannels();
    }

}
