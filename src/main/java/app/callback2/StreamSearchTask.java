package app.callback2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.interfaces.ListLoadListener;
import app.media.AppDataHelper;
import app.models.StreamItem;
import callbacks.ListCallback;
import tasks.AsyncTask2;

import selnetor.binge4k.activity.SearchActivity;

/**
 * Searches the stored live channels (a ListCallback gets them) or movies (a ListLoadListener gets
 * them) by name: the server's lists in the database, or the saved M3U playlist when playlist is
 * set (its stream links as live channels, the rest as movies). Like the series search, the last
 * 20 matches are kept, newest first; "1" when something matched, else "0".
 */
public final class StreamSearchTask extends AsyncTask2 {
    public final boolean live;
    public final boolean playlist;
    public final String query;
    public final Object callback;
    public final AppDataHelper helper;
    public final ArrayList results = new ArrayList();

    public StreamSearchTask(SearchActivity activity, boolean playlist, String query, ListCallback callback) {
        this.live = true;
        this.playlist = playlist;
        this.query = query;
        this.callback = callback;
        this.helper = new AppDataHelper(activity, 17);
    }

    public StreamSearchTask(SearchActivity activity, boolean playlist, String query, ListLoadListener callback) {
        this.live = false;
        this.playlist = playlist;
        this.query = query;
        this.callback = callback;
        this.helper = new AppDataHelper(activity, 17);
    }

    @Override
    public final void onPreExecute() {
        if (live) {
            ((ListCallback) callback).onStart();
        } else {
            ((ListLoadListener) callback).onStart();
        }
    }

    @Override
    public final Object doInBackground(Object param) {
        try {
            List found;
            if (!playlist) {
                found = new ArrayList(live ? helper.searchChannels(query) : helper.searchMovies(query));
            } else {
                found = new ArrayList();
                String lower = query.trim().toLowerCase(Locale.getDefault());
                for (Object item : live ? helper.getHlsPlaylistItems() : helper.getNonHlsPlaylistItems()) {
                    if (!lower.isEmpty() && ((StreamItem) item).name.toLowerCase(Locale.getDefault()).contains(lower)) {
                        found.add(item);
                    }
                }
            }
            if (found.isEmpty()) {
                return "0";
            }
            Collections.reverse(found);
            results.addAll(found.subList(0, Math.min(20, found.size())));
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        if (live) {
            ((ListCallback) callback).onResults((String) result, results);
        } else {
            ((ListLoadListener) callback).onListLoaded((String) result, results);
        }
    }
}
