/*
 * Loads data for list screens in one of two modes chosen by the constructor: category lists of one
 * kind, or one ten-item page of the streams in a named group. load fills the results list and
 * returns "1" or "0" as a status string. deliverResult and start send that status and the list to
 * the listener that matches the mode. The fields callback and target hold different objects in
 * each mode, so the casts in every method rely on the constructor that built the instance.
 */
package app.callback2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.victortech.BaseActivity;

import app.channels.FavoritesDatabase;
import app.media.AppDataHelper;

import app.models.GroupEntry;
import app.models.StreamItem;

import callbacks.CategoryListener;
import callbacks.StreamListener;

import tasks.AsyncTask2;
import app.util.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

/* Mode 0 loads the category list of one kind, mode 1 loads one page of the streams of a group. */
public final class CategoryLoader extends AsyncTask2 {
    /**
     * Every method switches on this value; any value other than 0 takes the group-stream path.
     */
    public final int mode;
    /**
     * Holds the StreamListener in mode 1 but a FavoritesDatabase in mode 0, where the listener
     * lives in target instead.
     */
    public final Object callback;
    /**
     * load appends to this list and never clears it, so calling load a second time would add the
     * same items again.
     */
    public final ArrayList results;
    /**
     * The group name String in mode 1, and the CategoryListener in mode 0.
     */
    public final Object target;
    /**
     * In mode 1 this is the page number counted from 1; in mode 0 it carries the category kind (1
     * live, 2 movie, 3 series, 4 or 5 playlist groups).
     */
    public final int page;
    public final AppDataHelper repository;

    public CategoryLoader(BaseActivity host, int page, String groupName, StreamListener listener) {
        super();
        this.mode = 1;
        this.results = new ArrayList();
        this.callback = listener;
        this.target = groupName;
        this.page = page;
        this.repository = new AppDataHelper(host, 17);
    }

    @Override
    public final Object load(Object obj) {
        int mode = this.mode;
        String success = "1";
        int page = this.page;
        ArrayList results = this.results;
        AppDataHelper appDataHelper = this.repository;
        switch (mode) {
            case 0:
                try {
                    FavoritesDatabase favoritesDatabase = (FavoritesDatabase) this.callback;
                    if (page != 1) {
                        if (page != 2) {
                            if (page == 3) {
                                results.addAll(appDataHelper.sortChannelsByOrder("json_series_cat", favoritesDatabase.getFilter("filter_series")));
                            } else if (page != 4 && page != 5) {
                                // Any kind outside 1 to 5 reports failure and leaves the list
                                // empty.
                                return "0";
                            } else {
                                // Kinds 4 and 5 take the repository's playlist items of that kind
                                // and keep only the first entry for each distinct name.
                                ArrayList groups = new ArrayList(appDataHelper.getPlaylistItemsByKind(page));
                                int index = 0;
                                while (true) {
                                    boolean isNew = true;
                                    if (index < groups.size()) {
                                        // The id is the entry's position in the source list, not
                                        // in results, so dropped duplicates leave gaps: names A,
                                        // B, A, C give ids 0, 1 and 3.
                                        String id = String.valueOf(index);
                                        String name = ((GroupEntry) groups.get(index)).name;
                                        // Scans the entries kept so far with an exact,
                                        // case-sensitive name match, so the work grows with the
                                        // square of the group count.
                                        Iterator it = results.iterator();
                                        while (true) {
                                            if (it.hasNext()) {
                                                if (((GroupEntry) it.next()).name.equals(name)) {
                                                    isNew = false;
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                        if (isNew) {
                                            results.add(new GroupEntry(id, name, ""));
                                        }
                                        index++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                        } else {
                            results.addAll(appDataHelper.sortChannelsByOrder("json_movie_cat", favoritesDatabase.getFilter("filter_movie")));
                        }
                    } else {
                        results.addAll(appDataHelper.sortChannelsByOrder("json_live_cat", favoritesDatabase.getFilter("filter_live")));
                    }
                    // The is_categories_order preference reverses the finished list for every
                    // kind; the repository's primary object is cast to SharedPreferences to read
                    // it.
                    if (!results.isEmpty() && ((SharedPreferences) appDataHelper.primary).getBoolean("is_categories_order", false)) {
                        Collections.reverse(results);
                    }
                    return success;
                } catch (Exception e) {
                    Random random = Constants.random;
                    return "0";
                }
            default:
                try {
                    ArrayList allItems = new ArrayList(appDataHelper.getHlsPlaylistItems());
                    if (allItems.isEmpty()) {
                        // No playlist items at all is a failure, while items that exist but match
                        // no group still succeed with an empty page.
                        return "0";
                    }
                    ArrayList groupItems = new ArrayList();
                    Iterator it2 = allItems.iterator();
                    while (it2.hasNext()) {
                        StreamItem streamItem = (StreamItem) it2.next();
                        // The group match ignores case, so "Sports" and "SPORTS" select the same
                        // items.
                        if (streamItem.category.equalsIgnoreCase((String) this.target)) {
                            groupItems.add(streamItem);
                        }
                    }
                    // Reverses only when the setting is exactly TRUE; a null value keeps
                    // repository order.
                    if (Boolean.TRUE.equals(appDataHelper.isLiveOrderEnabled())) {
                        Collections.reverse(groupItems);
                    }
                    // Ten items per page counted from 1: page 3 takes indices 20 to 29, and a page
                    // past the end adds nothing but still returns "1".
                    int start = (page - 1) * 10;
                    for (int i = start; i < Math.min(start + 10, groupItems.size()); i++) {
                        results.add((StreamItem) groupItems.get(i));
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
        // Mode 0 finds its listener in target and mode 1 finds it in callback, matching the two
        // constructors.
        switch (this.mode) {
            case 0:
                ((CategoryListener) this.target).onResult((String) obj, this.results);
                break;
            default:
                ((StreamListener) this.callback).onResult((String) obj, this.results);
                break;
        }
    }

    @Override
    public final void start() {
        switch (this.mode) {
            case 0:
                ((CategoryListener) this.target).onStart();
                break;
            default:
                ((StreamListener) this.callback).onStart();
                break;
        }
    }

    /**
     * Category mode stores the kind in page and a FavoritesDatabase in callback, which load uses
     * to fetch each kind's filter.
     */
    public CategoryLoader(Context context, int kind, CategoryListener listener) {
        super();
        this.mode = 0;
        this.results = new ArrayList();
        this.target = listener;
        this.page = kind;
        this.repository = new AppDataHelper(context, 17);
        this.callback = new FavoritesDatabase(context);
    }
}
