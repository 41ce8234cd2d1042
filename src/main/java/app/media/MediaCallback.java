package app.media;

import android.view.View;

import selnetor.binge4k.activity.SeriesActivity;

/**
 * What a series page load is for: the screen (activity) and the category it was asked for
 * (categoryId), so the loader can drop a reply for a category no longer shown.
 */
public final class MediaCallback {
    public final Object activity;
    public final Object categoryId;
    public final int kind;

    // The boolean only tells this constructor's arguments apart, as on Dispatcher.
    public MediaCallback(Object activity, Object categoryId, int kind, boolean marker) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.kind = kind;
    }

    // A first page shows the loading bar in place of the empty state, as the movie list does.
    public void onStart() {
        SeriesActivity seriesActivity = (SeriesActivity) activity;
        if (seriesActivity.seriesItems.isEmpty()) {
            seriesActivity.loadingBar.setVisibility(View.VISIBLE);
            seriesActivity.emptyContainer.setVisibility(View.GONE);
        }
    }
}
