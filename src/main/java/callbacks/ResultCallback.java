package callbacks;

import java.util.ArrayList;

import app.media.Dispatcher;

import search.SearchListener;

/**
 * A playlist category's movies for the movie screen: the same start and end as a server category's
 * page (Dispatcher with the screen and the category), so a reply for a category no longer shown is
 * dropped.
 */
public final class ResultCallback implements SearchListener {
    public final Dispatcher target;

    public ResultCallback(Object activity, Object categoryId, int kind, boolean marker) {
        this.target = new Dispatcher(activity, categoryId, kind, marker);
    }

    @Override
    public void onStart() {
        target.onStart();
    }

    @Override
    public void onResult(String status, ArrayList items) {
        target.onCategoriesLoaded(status, items);
    }
}
