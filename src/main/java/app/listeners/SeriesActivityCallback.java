/*
 * One object implements six callback interfaces for SeriesActivity, and its type only matters in
 * onItemSelected. Type 1 forwards selections to the series filter, while other types switch to the
 * chosen category. An OK result with data recreates the screen, confirming re-applies the category
 * at selectedIndex, clicking a series opens its details page, and refreshing refetches the series.
 */
package app.listeners;

import android.content.Intent;

import app.callback1.SeriesDataListener;
import app.dialogs.FilterConfirmListener;
import app.dialogs.PasswordPrompt;
import app.models.GroupEntry;
import app.models.SeriesItem;
import app.ui.adapters.IndexSelectionListener;
import app.ui.adapters.PositionSelectionListener;
import selnetor.binge4k.activity.DetailsSeriesActivity;
import selnetor.binge4k.activity.SeriesActivity;

public final class SeriesActivityCallback implements androidx.activity.result.ActivityResultCallback, IndexSelectionListener, PasswordPrompt, SeriesDataListener, FilterConfirmListener, PositionSelectionListener {
public final int type;
    public final SeriesActivity activity;
    public SeriesActivityCallback(SeriesActivity seriesActivity, int type) {
        this.type = type;
        this.activity = seriesActivity;
    }
    @Override
    public void onItemSelected(int index) {
        switch (type) {
            // Type 1 passes the index to seriesFilter.showInterstitial instead of treating it as a
            // category position.
            case 1 -> activity.seriesFilter.showInterstitial(index);
            default -> {
                // An index outside categories is ignored, and picking the category whose id
                // already matches categoryId does nothing, so the same category is not loaded
                // twice.
                if (index >= 0) {
                    if (index < activity.categories.size()) {
                        GroupEntry group = (GroupEntry) activity.categories.get(index);
                        if (activity.categoryId == null || !activity.categoryId.equals(group.id)) {
                            activity.selectCategory(group);
                        }
                    }
                }
            }
        }
    }
    @Override
    public void onActivityResult(Object data) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) data;
        // The screen is rebuilt only when the result code is -1 and the data is non-null.
        if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
            activity.recreate();
        }
    }
    @Override
    public void onConfirm() {
        // The category re-applied is whichever one sits at the activity's selectedIndex when the
        // confirmation arrives.
        activity.selectCategory((GroupEntry) activity.categories.get(activity.selectedIndex));
    }
    @Override
    public void onItemClick(int index) {
        // index refers to seriesItems. The id, name, rating and cover of that series are passed to
        // the details screen as extras.
        Intent detailsIntent = new Intent(activity, DetailsSeriesActivity.class);
        detailsIntent.putExtra("series_id", ((SeriesItem) activity.seriesItems.get(index)).id);
        detailsIntent.putExtra("series_name", ((SeriesItem) activity.seriesItems.get(index)).name);
        detailsIntent.putExtra("series_rating", ((SeriesItem) activity.seriesItems.get(index)).rating);
        detailsIntent.putExtra("series_cover", ((SeriesItem) activity.seriesItems.get(index)).cover);
        activity.startActivity(detailsIntent);
    }
    @Override
    public void onRefresh() {
        activity.fetchSeries();
    }
}
