package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.ui.adapters.FocusStateListener;
import app.ui.adapters.IndexSelectionListener;
import app.ui.adapters.OnItemClickListener;
import config.AppConfig;
import app.dialogs.DialogHelper;
import helpers.LaunchFlags;
import app.models.SeriesItem;
import app.models.StreamItem;
import app.util.Constants;
import selnetor.binge4k.activity.DetailsMovieActivity;
import selnetor.binge4k.activity.DetailsSeriesActivity;
import selnetor.binge4k.activity.ExoPlayerActivity;
import selnetor.binge4k.activity.ExoPlayerLiveActivity;
import selnetor.binge4k.activity.SearchActivity;

/**
 * Handles item selection and click events from the search results grid.
 * Routes to the matching details or player activity.
 */
public final class SearchResultListener implements IndexSelectionListener, OnItemClickListener, FocusStateListener {

    public final SearchActivity activity;
    public final ArrayList items;

    public SearchResultListener(SearchActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Opens the series details screen for the item at the given index.
     */
    @Override
    public void onItemSelected(int index) {
        SearchActivity activity = this.activity;
        Intent intent = new Intent(activity, DetailsSeriesActivity.class);
        // Items must be SeriesItem here, and index must be within the list, or the cast or get
        // throws.
        intent.putExtra("series_id", ((SeriesItem) items.get(index)).id);
        intent.putExtra("series_name", ((SeriesItem) items.get(index)).name);
        intent.putExtra("series_rating", ((SeriesItem) items.get(index)).rating);
        intent.putExtra("series_cover", ((SeriesItem) items.get(index)).cover);
        activity.startActivity(intent);
    }

    /**
     * Opens the movie details screen, or plays the item directly for playlist logins.
     */
    @Override
    public void onItemClick(StreamItem item, int index) {
        SearchActivity activity = this.activity;

        new LaunchFlags(activity);
        SharedPreferences prefs = activity.getSharedPreferences("APPLICATION_ID_sp_binge4k5", Context.MODE_PRIVATE);
        prefs.edit();
        // A missing login type reads as "none", so only an explicit "playlist" plays the item
        // directly.
        boolean isLocalPlaylist = prefs.getString("login_type", "none").equals("playlist");

        ArrayList items = this.items;

        if (isLocalPlaylist) {
            Intent intent = new Intent(activity, ExoPlayerActivity.class);
            intent.putExtra("player_type", "single");
            intent.putExtra("video_name", ((StreamItem) items.get(index)).name);
            // For playlist logins the item's id is sent as the video URL.
            intent.putExtra("video_url", ((StreamItem) items.get(index)).id);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, DetailsMovieActivity.class);
            intent.putExtra("stream_id", ((StreamItem) items.get(index)).id);
            intent.putExtra("stream_name", ((StreamItem) items.get(index)).name);
            intent.putExtra("stream_icon", ((StreamItem) items.get(index)).icon);
            intent.putExtra("stream_rating", ((StreamItem) items.get(index)).rating);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the live player for the item at the given index unless the flag is set.
     * Restricted items go through a dialog first.
     */
    @Override
    public void setItemFocused(int index, boolean focused) {
        SearchActivity activity = this.activity;
        // This acts only when focused is false. Gaining focus does nothing.
        if (!focused) {
            Intent intent = new Intent(activity, ExoPlayerLiveActivity.class);
            // The intent carries no extras; the chosen index and the channel list are handed over
            // through AppConfig's static fields.
            AppConfig.currentChannelIndex = index;
            // The shared list is replaced, not appended to, so liveIndex points at the same
            // position it had in items.
            if (!AppConfig.liveList.isEmpty()) {
                AppConfig.liveList.clear();
            }
            AppConfig.liveList.addAll(items);
            // Items must be StreamItem here. Restricted names go through the dialog, which
            // receives the unstarted intent; others start at once.
            if (Constants.isRestricted(((StreamItem) items.get(index)).name)) {
                DialogHelper.showChildCountDialog(activity, index, new IntentLauncher(1, activity, intent));
            } else {
                activity.startActivity(intent);
            }
        }
    }
}
