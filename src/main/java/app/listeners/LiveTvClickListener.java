package app.listeners;

import android.content.Intent;
import android.view.View;

import selnetor.binge4k.activity.FilterCategoriesActivity;
import selnetor.binge4k.activity.LiveTvActivityInBackground;
import selnetor.binge4k.activity.SearchActivity;

/**
 * Click handlers for the background live TV screen.
 * Handles search, filter, and exit button clicks.
 */
public final class LiveTvClickListener implements View.OnClickListener {
    public final int action;
    public final LiveTvActivityInBackground activity;

    public LiveTvClickListener(LiveTvActivityInBackground activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // keepPlaying is set before the search screen starts.
                activity.keepPlaying = true;
                Intent searchIntent = new Intent(activity, SearchActivity.class);
                // A "playlist" page type sends "LivePlaylist" as the page; any other type sends
                // "Live".
                if (activity.pageType.equals("playlist")) {
                    searchIntent.putExtra("page", "LivePlaylist");
                } else {
                    searchIntent.putExtra("page", "Live");
                }
                activity.startActivity(searchIntent);
                break;
            case 1:
                // The player is released before the filter screen is launched through
                // resultsLauncher rather than startActivity.
                activity.releasePlayer();
                Intent filterIntent = new Intent(activity, FilterCategoriesActivity.class);
                filterIntent.putExtra("cat_type", "live");
                activity.resultLauncher.launch(filterIntent);
                break;
            // Any action other than 0 or 1 closes the screen.
            default:
                activity.finish();
                break;
        }
    }
}
