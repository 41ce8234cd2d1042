/*
 * Loads a page of series and applies it to the SeriesActivity held by the callback. load chooses
 * the source from type: favourites, recents, the top 50 of the catalogue, or one category paged 15
 * at a time. It then returns "1" or "0". deliverResult drops the result if the activity is
 * finishing or has moved to another category. Otherwise it appends the items to the activity's
 * list and either installs a new adapter or notifies the existing one of the inserted range.
 */
package app.callback2;

import android.view.View;

import app.listeners.SeriesActivityCallback;

import app.media.AppDataHelper;
import app.media.MediaCallback;

import app.callback.ItemComparator;
import app.channels.FavoritesDatabase;
import app.dispatch.MultiTaskRunnable;
import app.ui.adapters.MovieAdapter;

import tasks.AsyncTask2;
import app.util.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import selnetor.binge4k.activity.SeriesActivity;

public final class SeriesListLoader extends AsyncTask2 {
    public final MediaCallback listener;
    public final FavoritesDatabase helper;
    public final String filter;
    public final int page;
    public final int type;
    public final AppDataHelper repository;
    /**
     * load appends to this list; deliverResult also adds it to the activity's list.
     */
    public final ArrayList results = new ArrayList();

    public SeriesListLoader(SeriesActivity seriesActivity, int page, String filter, int type, MediaCallback callback) {
        this.listener = callback;
        this.type = type;
        this.filter = filter;
        this.page = page;
        this.repository = new AppDataHelper(seriesActivity, 17);
        this.helper = new FavoritesDatabase(seriesActivity);
    }

    @Override
    public final Object load(Object obj) {
        try {
            int type = this.type;
            FavoritesDatabase favoritesDatabase = this.helper;
            ArrayList results = this.results;
            AppDataHelper appDataHelper = this.repository;
            if (type == 1) {
                // Favourites and recents are returned whole, in the order given by the series
                // order setting.
                results.addAll(favoritesDatabase.getSeriesItems("fav_series", appDataHelper.isSeriesOrderEnabled()));
                return "1";
            }
            if (type == 2) {
                results.addAll(favoritesDatabase.getSeriesItems("recent_series", appDataHelper.isSeriesOrderEnabled()));
                return "1";
            }
            if (type == 3) {
                ArrayList allSeries = new ArrayList(appDataHelper.getAllSeries());
                if (!allSeries.isEmpty()) {
                    // Sorting with ItemComparator(7) and then reversing gives descending order;
                    // addAll copies the first 50 items out of the subList view.
                    Collections.sort(allSeries, new ItemComparator(7));
                    Collections.reverse(allSeries);
                    results.addAll(allSeries.subList(0, Math.min(50, allSeries.size())));
                    if (Boolean.FALSE.equals(appDataHelper.isSeriesOrderEnabled()) && !results.isEmpty()) {
                        Collections.reverse(results);
                    }
                    return "1";
                }
                return "0";
            }
            ArrayList categorySeries = new ArrayList(appDataHelper.getSeriesByCategory(this.filter));
            if (categorySeries.isEmpty()) {
                return "0";
            }
            // Category series are reversed when the series order setting is exactly FALSE.
            if (Boolean.FALSE.equals(appDataHelper.isSeriesOrderEnabled())) {
                Collections.reverse(categorySeries);
            }
            // Fifteen per page: with 40 series, page 3 covers indices 30 to 39, and a start equal
            // to the size yields an empty page. A start beyond the size makes subList throw, and
            // the catch reports "0".
            int start = (this.page - 1) * 15;
            results.addAll(categorySeries.subList(start, Math.min(start + 15, categorySeries.size())));
            return "1";
        } catch (Exception e) {
            Random random = Constants.random;
            return "0";
        }
    }

    @Override
    public final void deliverResult(Object obj) {
        String str = (String) obj;
        MediaCallback callback = this.listener;
        // The category this load was started for; it is compared with the activity's current
        // category to discard stale results.
        String categoryId = (String) callback.categoryId;
        SeriesActivity seriesActivity = (SeriesActivity) callback.activity;
        if (!seriesActivity.isFinishing()) {
            // The expression is non-null only when both categories are equal, so results from a
            // category the user has left are ignored.
            if ((!categoryId.equals(seriesActivity.categoryId) ? null : categoryId) != null) {
                // 8 is View.GONE, which hides both progress bars.
                seriesActivity.loadingBar.setVisibility(8);
                View view = seriesActivity.loadMoreBar;
                if (view != null) {
                    view.setVisibility(8);
                }
                // Results are applied only while isLoading is FALSE; an empty successful page sets
                // it to TRUE, and later loads then leave the list as it is.
                if (Boolean.FALSE.equals(seriesActivity.isLoading)) {
                    if (str.equals("1")) {
                        ArrayList loaded = this.results;
                        if (loaded.isEmpty()) {
                            seriesActivity.isLoading = Boolean.TRUE;
                            seriesActivity.updateEmptyState();
                        } else {
                            ArrayList seriesItems = seriesActivity.seriesItems;
                            seriesItems.addAll(loaded);
                            if ("03".equals(categoryId) && seriesActivity.pageNumber == 1 && !loaded.isEmpty()) {
                                // For category "03", only the first page also starts a background
                                // thread that receives the loaded items.
                                new Thread(new MultiTaskRunnable(12, callback, loaded)).start();
                            }
                            seriesActivity.pageNumber++;
                            // When isRefreshing is FALSE a new adapter is built over the whole
                            // list and takes focus; otherwise only the new range is announced.
                            if (Boolean.FALSE.equals(seriesActivity.isRefreshing)) {
                                MovieAdapter movieAdapter = new MovieAdapter(seriesActivity, seriesItems, new SeriesActivityCallback(seriesActivity, 1));
                                seriesActivity.listAdapter = movieAdapter;
                                seriesActivity.seriesList.setAdapter(movieAdapter);
                                seriesActivity.seriesList.requestFocus();
                                seriesActivity.updateEmptyState();
                            } else {
                                // With 30 items already shown and 15 loaded, the insert starts at
                                // position 30 with a count of 15.
                                seriesActivity.listAdapter.notifyItemRangeInserted(seriesItems.size() - loaded.size(), loaded.size());
                            }
                        }
                    } else {
                        seriesActivity.updateEmptyState();
                    }
                    // isSearching is cleared after every result for the current category, whether
                    // it succeeded or failed.
                    seriesActivity.isSearching = Boolean.FALSE;
                }
            }
        }
    }

    @Override
    public final void start() {
        this.listener.onStart();
    }
}
