/*
 * Runnable that drives loading on the series screen, chosen by the type. Type 0 restarts paging
 * from page 1, type 1 fetches the series, and any other type starts a CategoryLoader of type 3
 * that reports back through ActivityCallback type 19.
 */
package app.listeners;

import app.callback2.ActivityCallback;
import app.callback2.CategoryLoader;
import selnetor.binge4k.activity.SeriesActivity;

public final class SeriesActivityTask implements Runnable{
public final int type;
    public final SeriesActivity activity;
    public SeriesActivityTask(SeriesActivity seriesActivity, int type) {
        this.type = type;
        this.activity = seriesActivity;
    }
    @Override
    public final void run() {
        switch (type) {
            case 0 ->{
                // All three flags are cleared and pageNumber reset before loadPage, so the reload
                // starts from the first page and is not held back by state left over from an
                // earlier load or search.
                activity.isLoading = Boolean.FALSE;
                activity.isRefreshing = Boolean.FALSE;
                activity.isSearching = Boolean.FALSE;
                activity.pageNumber = 1;
                activity.loadPage();
            }
            case 1->{
                activity.fetchSeries();
            }
            default->{
                new CategoryLoader(activity, 3, new ActivityCallback(activity, 19)).execute(null);
            }
        }
    }
}
