/*
 * One object serves the background live TV screen as an activity-result callback, a
 * position-selection listener, a focus listener and a refresh callback. Choosing a category is the
 * main path. It records the category, cancels both loading tasks and empties the channel list,
 * redraws it, then posts a LiveTvTask of kind 1 to the main looper. Focus changes play the channel
 * at that position, and onRefresh reloads the categories.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

import java.net.CookieManager;
import java.util.ArrayList;

import app.dialogs.PasswordPrompt;
import app.models.GroupEntry;
import app.ui.adapters.FocusStateListener;
import app.ui.adapters.PositionSelectionListener;
import tasks.AsyncTask2;
import app.util.Constants;
import selnetor.binge4k.activity.LiveTvActivityInBackground;

public final class LiveTvBackgroundListener implements androidx.activity.result.ActivityResultCallback, PositionSelectionListener, FocusStateListener, PasswordPrompt {
    public final LiveTvActivityInBackground activity;

    public LiveTvBackgroundListener(LiveTvActivityInBackground activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        CookieManager cookieManager = LiveTvActivityInBackground.cookieManager;
        LiveTvActivityInBackground liveTvActivityInBackground = this.activity;
        liveTvActivityInBackground.getClass();
        // Recreates the screen only when the result code equals -1, the value of Activity.RESULT_OK, and the data is
        // non-null.
        if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
            liveTvActivityInBackground.recreate();
        }
    }

    @Override
    public final void setItemFocused(int position, boolean haveFocus) {
        CookieManager cookieManager = LiveTvActivityInBackground.cookieManager;
        LiveTvActivityInBackground liveTvActivityInBackground = this.activity;
        if (haveFocus) {
            // The haveFocus flag does not change the outcome: both branches play the channel at
            // the same position.
            liveTvActivityInBackground.playChannel(position);
        } else {
            liveTvActivityInBackground.playChannel(position);
        }
    }

    @Override
    public final void onItemSelected(int position) {
        LiveTvActivityInBackground liveTvActivityInBackground = this.activity;
        // Reselecting the current category and out-of-range positions both return early, so the
        // reload below runs only for a real change within the list.
        if (liveTvActivityInBackground.selectedIndex == position) return;
        if (position < 0 || position >= liveTvActivityInBackground.categories.size()) return;
        liveTvActivityInBackground.selectedIndex = position;
        // Playlist pages key categories by playlistId and all other pages by id. For example,
        // pageType "playlist" takes the chosen GroupEntry's playlistId.
        if (liveTvActivityInBackground.pageType.equals("playlist")) {
            liveTvActivityInBackground.categoryId = ((GroupEntry) liveTvActivityInBackground.categories.get(position)).playlistId;
        } else {
            liveTvActivityInBackground.categoryId = ((GroupEntry) liveTvActivityInBackground.categories.get(position)).id;
        }
        liveTvActivityInBackground.rowAdapter.setSelectedPosition(liveTvActivityInBackground.selectedIndex);
        // Both loads for the previous category are cancelled before its channels are dropped.
        AsyncTask2 asyncTask2 = liveTvActivityInBackground.playlistTask;
        if (asyncTask2 != null) {
            asyncTask2.cancel();
        }
        AsyncTask2 asyncTask22 = liveTvActivityInBackground.streamTask;
        if (asyncTask22 != null) {
            asyncTask22.cancel();
        }
        liveTvActivityInBackground.isLoading = Boolean.TRUE;
        ArrayList arrayList = liveTvActivityInBackground.channels;
        if (!arrayList.isEmpty()) {
            arrayList.clear();
        }
        // Redrawn after the clear so the list view stops showing rows the list no longer holds.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = liveTvActivityInBackground.channelAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (!liveTvActivityInBackground.pageType.equals("playlist")) {
            // Recomputed only for non-playlist pages; on playlist pages categoryIndex keeps its
            // previous value.
            liveTvActivityInBackground.categoryIndex = Constants.findCategoryIndex(position, liveTvActivityInBackground.categories);
        }
        // A zero delay still defers the LiveTvTask to a later pass of the main loop, after this
        // callback returns.
        new Handler(Looper.getMainLooper()).postDelayed(new LiveTvTask(liveTvActivityInBackground, 1), 0L);
    }

    @Override
    public final void onRefresh() {
        CookieManager cookieManager = LiveTvActivityInBackground.cookieManager;
        this.activity.loadCategories();
    }
}
