package app.listeners;

import android.content.Context;

import androidx.victortech.material.Toasty;

import java.util.ArrayList;

import app.ui.adapters.ChannelListAdapter;
import app.ui.adapters.IndexSelectionListener;
import app.ui.adapters.MovieAdapter;
import callbacks.ListCallback;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.SearchActivity;

/**
 * Shows search results in the matching adapter, or an empty state with a toast
 * when nothing was found.
 */
public final class SearchCallback implements ListCallback {
    public final int kind;
    public final SearchActivity activity;

    public SearchCallback(SearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResults(String status, ArrayList items) {
        // Kind 0 fills a MovieAdapter and any other kind a ChannelListAdapter. Apart from that,
        // both branches are the same.
        switch (kind) {
            case 0:
                SearchActivity activity = this.activity;
                // Results that arrive after the activity started finishing are dropped without
                // touching its views.
                if (!activity.isFinishing()) {
                    // The progress bar is hidden (8 is View.GONE) whatever the outcome.
                    activity.progressBar.setVisibility(8);
                    // Only status "1" counts as success. Any other status shows the empty state
                    // even if items were returned. A null status throws.
                    if (status.equals("1")) {
                        if (items.isEmpty()) {
                            activity.updateEmptyState(Boolean.TRUE);
                            Toasty.makeText(activity, activity.getString(R.string.err_no_data_found), 0);
                        } else {
                            // The listener gets the same list as the adapter, so the indexes it
                            // receives point into that list.
                            MovieAdapter movieAdapter = new MovieAdapter((Context) activity, items, (IndexSelectionListener) new SearchResultListener(activity, items));
                            activity.resultsList.setAdapter(movieAdapter);
                            activity.updateEmptyState(Boolean.FALSE);
                        }
                    } else {
                        Toasty.makeText(activity, activity.getString(R.string.err_no_data_found), 0);
                        activity.updateEmptyState(Boolean.TRUE);
                    }
                }
                break;
            default:
                SearchActivity activity2 = this.activity;
                if (!activity2.isFinishing()) {
                    activity2.progressBar.setVisibility(8);
                    if (status.equals("1")) {
                        if (items.isEmpty()) {
                            activity2.updateEmptyState(Boolean.TRUE);
                            Toasty.makeText(activity2, activity2.getString(R.string.err_no_data_found), 0);
                        } else {
                            ChannelListAdapter channelListAdapter = new ChannelListAdapter(items, new SearchResultListener(activity2, items));
                            activity2.resultsList.setAdapter(channelListAdapter);
                            activity2.updateEmptyState(Boolean.FALSE);
                        }
                    } else {
                        Toasty.makeText(activity2, activity2.getString(R.string.err_no_data_found), 0);
                        activity2.updateEmptyState(Boolean.TRUE);
                    }
                }
                break;
        }
    }

    @Override
    public final void onStart() {
        // Both kinds do the same thing: the progress bar is shown (0 is View.VISIBLE), and the
        // empty state and the list are hidden until onResults runs.
        switch (kind) {
            case 0:
                SearchActivity activity = this.activity;
                activity.progressBar.setVisibility(0);
                activity.emptyContainer.setVisibility(8);
                activity.resultsList.setVisibility(8);
                break;
            default:
                SearchActivity activity2 = this.activity;
                activity2.progressBar.setVisibility(0);
                activity2.emptyContainer.setVisibility(8);
                activity2.resultsList.setVisibility(8);
                break;
        }
    }
}
