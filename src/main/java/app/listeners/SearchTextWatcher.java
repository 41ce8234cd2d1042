/*
 * Passes each change in a search box to the list filter of the screen chosen by mode, so the
 * visible list narrows as the user types. onTextChanged is the only callback that acts. For
 * adapters that keep a ListFilter in a field, it creates one on first use and reuses it
 * afterwards. For CategoryAdapter screens it calls the adapter's own getFilter(). owner must be
 * the activity type that mode expects, or the adapter itself for unmatched modes, otherwise the
 * cast throws.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.adapters.CatchUpCategoryAdapter;
import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.ListFilter;
import app.ui.adapters.UrlListAdapter;

import selnetor.binge4k.activity.CatchUpActivity;
import selnetor.binge4k.activity.CatchUpLiveActivity;
import selnetor.binge4k.activity.CategoriesActivity;
import selnetor.binge4k.activity.FilterActivity;
import selnetor.binge4k.activity.FilterPlaylistActivity;
import selnetor.binge4k.activity.LocalStorageActivity;
import selnetor.binge4k.activity.MovieActivity;
import selnetor.binge4k.activity.SeriesActivity;

public final class SearchTextWatcher implements TextWatcher {

    public final Object owner;
    // Selects which screen's adapter receives the search text.
    public final int mode;

    public SearchTextWatcher(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                CatchUpCategoryAdapter captureCategoryAdapter = ((CatchUpActivity)owner).adapter;
                // A null adapter means nothing has been loaded yet, so the keystroke is ignored.
                if (captureCategoryAdapter != null) {
                    // The filter is created once and stored on the adapter, so later keystrokes
                    // reuse it.
                    if (captureCategoryAdapter.filter == null) {
                        captureCategoryAdapter.filter = new ListFilter(captureCategoryAdapter, 0);
                    }
                    captureCategoryAdapter.filter.filter(s);
                }
                break;

            case 1:
                UrlListAdapter multiTypeAdapter = ((CatchUpLiveActivity)owner).loader;
                if (multiTypeAdapter != null) {
                    // This adapter keeps its ListFilter in extras, while mode 5's adapter keeps it
                    // in host. Each is created lazily with its own type number.
                    if ((ListFilter)multiTypeAdapter.extras == null) {
                        multiTypeAdapter.extras = new ListFilter(multiTypeAdapter, 2);
                    }
                    ((ListFilter)multiTypeAdapter.extras).filter(s);
                }
                break;

            case 2:
                CatchUpCategoryAdapter catchUpCategoryAdapter = ((CategoriesActivity)owner).controller;
                if (catchUpCategoryAdapter != null) {
                    if (catchUpCategoryAdapter.filter == null) {
                        catchUpCategoryAdapter.filter = new ListFilter(catchUpCategoryAdapter, 0);
                    }
                    catchUpCategoryAdapter.filter.filter(s);
                }
                break;

            case 3:
                CategoryAdapter categoryAdapter = ((FilterActivity)owner).categoryAdapter;
                if (categoryAdapter != null) {
                    // CategoryAdapter supplies its own filter, so nothing is cached here.
                    categoryAdapter.getFilter().filter(s);
                }
                break;

            case 4:
                CategoryAdapter categoryAdapter2 = ((FilterPlaylistActivity)owner).categoryAdapter;
                if (categoryAdapter2 != null) {
                    categoryAdapter2.getFilter().filter(s);
                }
                break;

            case 5:
                UrlListAdapter videoAdapter = ((LocalStorageActivity)owner).videoAdapter;
                if (videoAdapter != null) {
                    if ((ListFilter)videoAdapter.host == null) {
                        videoAdapter.host = new ListFilter(videoAdapter, 3);
                    }
                    ((ListFilter)videoAdapter.host).filter(s);
                }
                break;

            case 6:
                CategoryAdapter categoryAdapter3 = ((MovieActivity)owner).itemSelector;
                if (categoryAdapter3 != null) {
                    categoryAdapter3.getFilter().filter(s);
                }
                break;

            case 7:
                CategoryAdapter categoryAdapter4 = ((SeriesActivity)owner).categoryAdapter;
                if (categoryAdapter4 != null) {
                    categoryAdapter4.getFilter().filter(s);
                }
                break;

            default:
                // For any other mode, owner is the CategoryAdapter itself rather than an activity.
                CategoryAdapter categoryAdapter1 = (CategoryAdapter)owner;
                if (categoryAdapter1 != null) {
                    categoryAdapter1.getFilter().filter(s);
                }
                break;
        }
    }

    /**
     * Both of the remaining TextWatcher callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
