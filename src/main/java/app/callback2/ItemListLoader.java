/*
 * Loads one screen of live channels or movies for a list view, with the mode fixed by the
 * constructor. A type of 1 or 2 copies the favourite or recent list in full, and a type of 3 keeps
 * the top 50 items of the whole catalogue. Any other type pages through one category: 15 items per
 * page for channels, 30 for movies. load fills results and returns "1" or "0", and deliverResult
 * passes that status and the list to a StreamListener in mode 0 or a Dispatcher in mode 1.
 */
package app.callback2;

import android.content.Context;
import android.content.SharedPreferences;

import app.callback.ItemComparator;
import app.channels.FavoritesDatabase;
import app.media.AppDataHelper;
import app.media.Dispatcher;

import app.models.StreamItem;

import callbacks.StreamListener;

import tasks.AsyncTask2;
import app.util.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import selnetor.binge4k.activity.MovieActivity;

/* Mode 0 loads live channels (15 per page), mode 1 loads movies (30 per page). */
public final class ItemListLoader extends AsyncTask2 {
    /**
     * 0 for live channels, 1 for movies; any value other than 0 takes the movie path.
     */
    public final int mode;
    /**
     * The category passed to the repository when type is not 1, 2 or 3.
     */
    public final String filter;
    public final FavoritesDatabase helper;
    /**
     * A StreamListener in mode 0 and a Dispatcher in mode 1; start and deliverResult cast it
     * according to mode.
     */
    public final Object listener;
    public final ArrayList results;
    /**
     * Selects the source: 1 favourites, 2 recents, 3 top items, and any other value the category
     * in filter.
     */
    public final int type;
    /**
     * Page number counted from 1; only category loading uses it.
     */
    public final int page;
    /**
     * 15 in mode 0 and 30 in mode 1, both set by the constructors.
     */
    public final int pageSize;
    public final AppDataHelper repository;

    public ItemListLoader(Context context, int page, String filter, int type, StreamListener streamListener) {
        super();
        this.mode = 0;
        this.results = new ArrayList();
        this.pageSize = 15;
        this.listener = streamListener;
        this.type = type;
        this.filter = filter;
        this.page = page;
        this.repository = new AppDataHelper(context, 17);
        this.helper = new FavoritesDatabase(context);
    }

    @Override
    public final Object load(Object obj) {
        int start;
        int mode = this.mode;
        String success = "1";
        int page = this.page;
        String filter = this.filter;
        int type = this.type;
        AppDataHelper appDataHelper = this.repository;
        ArrayList results = this.results;
        FavoritesDatabase favoritesDatabase = this.helper;
        int pageSize = this.pageSize;
        switch (mode) {
            case 0:
                try {
                    // Favourite and recent lists are returned whole, ignoring page.
                    if (type == 1) {
                        results.addAll(favoritesDatabase.getLiveItems("fav_live", appDataHelper.isLiveOrderEnabled()));
                        return success;
                    }
                    if (type == 2) {
                        results.addAll(favoritesDatabase.getLiveItems("recent_live", appDataHelper.isLiveOrderEnabled()));
                        return success;
                    }
                    if (type == 3) {
                        ArrayList allChannels = new ArrayList(appDataHelper.getAllChannels());
                        if (!allChannels.isEmpty()) {
                            // addTopItems appends to results, so it depends on results still being
                            // empty here.
                            addTopItems(allChannels);
                            return success;
                        }
                        return "0";
                    }
                    ArrayList channels = new ArrayList(appDataHelper.getChannelsForCategory(filter));
                    if (channels.isEmpty()) {
                        return "0";
                    }
                    // Category channels are reversed when the live order setting is exactly FALSE;
                    // a null setting keeps repository order.
                    if (Boolean.FALSE.equals(appDataHelper.isLiveOrderEnabled())) {
                        Collections.reverse(channels);
                    }
                    // With 40 channels, page 2 starts at 15 and stops at min(30, 40), giving items
                    // 15 to 29, while page 3 adds items 30 to 39.
                    if (!channels.isEmpty() && (start = (page - 1) * pageSize) < channels.size()) {
                        int end = Math.min(pageSize + start, channels.size());
                        while (start < end) {
                            results.add((StreamItem) channels.get(start));
                            start++;
                        }
                    }
                    return success;
                } catch (Exception e) {
                    Random random = Constants.random;
                    return "0";
                }
            default:
                try {
                    if (type == 1) {
                        results.addAll(favoritesDatabase.getMovieItems("fav_movie", appDataHelper.isLiveOrderEnabled()));
                        return success;
                    }
                    if (type == 2) {
                        results.addAll(favoritesDatabase.getMovieItems("recent_movie", appDataHelper.isLiveOrderEnabled()));
                        return success;
                    }
                    if (type == 3) {
                        ArrayList allMovies = new ArrayList(appDataHelper.getAllMovies());
                        if (!allMovies.isEmpty()) {
                            // Sorting with ItemComparator(6) and then reversing puts the catalogue
                            // in descending comparator order, so the loop keeps the top 50.
                            Collections.sort(allMovies, new ItemComparator(6));
                            Collections.reverse(allMovies);
                            for (int i = 0; i < Math.min(50, allMovies.size()); i++) {
                                results.add((StreamItem) allMovies.get(i));
                            }
                            // getBoolean returns a primitive that is boxed here, so this test is
                            // true when movie_order is false or missing, and the top list is then
                            // reversed.
                            if (Boolean.FALSE.equals(((SharedPreferences) appDataHelper.primary).getBoolean("movie_order", false))) {
                                Collections.reverse(results);
                            }
                            return success;
                        }
                        return "0";
                    }
                    ArrayList movies = new ArrayList(appDataHelper.getMoviesByCategory(filter));
                    if (movies.isEmpty()) {
                        return "0";
                    }
                    if (Boolean.FALSE.equals(((SharedPreferences) appDataHelper.primary).getBoolean("movie_order", false))) {
                        Collections.reverse(movies);
                    }
                    if (pageSize <= 0) {
                        results.addAll(movies);
                        return success;
                    }
                    // Thirty movies per page: page 2 covers indices 30 to 59, and a page that
                    // starts past the end adds nothing but returns "1".
                    int movieStart = (page - 1) * pageSize;
                    if (movieStart < movies.size()) {
                        int movieEnd = Math.min(pageSize + movieStart, movies.size());
                        while (movieStart < movieEnd) {
                            results.add((StreamItem) movies.get(movieStart));
                            movieStart++;
                        }
                    }
                    return success;
                } catch (Exception e2) {
                    Random random2 = Constants.random;
                    return "0";
                }
        }
    }

    @Override
    public final void deliverResult(Object obj) {
        // Movie results go to the Dispatcher's deliverResults instead of a StreamListener
        // callback.
        switch (this.mode) {
            case 0:
                ((StreamListener) this.listener).onResult((String) obj, this.results);
                break;
            default:
                ((Dispatcher) this.listener).deliverResults((String) obj, this.results);
                break;
        }
    }

    @Override
    public final void start() {
        switch (this.mode) {
            case 0:
                ((StreamListener) this.listener).onStart();
                break;
            default:
                ((Dispatcher) this.listener).onStart();
                break;
        }
    }

    /**
     * Sorts the list in place with ItemComparator(5), reverses it into descending order and
     * appends at most 50 items, breaking right after the fiftieth (index 49).
     */
    public void addTopItems(ArrayList arrayList) {
        Collections.sort(arrayList, new ItemComparator(5));
        Collections.reverse(arrayList);
        for (int i = 0; i < arrayList.size(); i++) {
            this.results.add((StreamItem) arrayList.get(i));
            if (i == 49) {
                break;
            }
        }
        // The top channel list is reversed only when the live order setting is exactly FALSE.
        if (Boolean.FALSE.equals(this.repository.isLiveOrderEnabled()) && !this.results.isEmpty()) {
            Collections.reverse(this.results);
        }
    }

    public ItemListLoader(MovieActivity movieActivity, int page, String filter, int type, Dispatcher dispatcher) {
        super();
        this.mode = 1;
        this.results = new ArrayList();
        this.pageSize = 30;
        this.listener = dispatcher;
        this.type = type;
        this.filter = filter;
        this.page = page;
        this.repository = new AppDataHelper(movieActivity, 17);
        this.helper = new FavoritesDatabase(movieActivity);
    }
}
