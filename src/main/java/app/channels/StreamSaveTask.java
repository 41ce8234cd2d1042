package app.channels;

import app.media.AppDataHelper;

import org.json.JSONArray;
import org.json.JSONException;

import selnetor.binge4k.db.AppDatabase;

/**
 * Replaces the rows of one table with a fresh answer: get_vod_streams (type 0), get_live_streams
 * (1) or get_series (2), in one transaction. The categories stay. An answer that does not parse
 * leaves the table as it was.
 */
public final class StreamSaveTask implements Runnable {

    public final int type;
    public final AppDataHelper helper;
    public final String json;

    public StreamSaveTask(AppDataHelper helper, String json, int type) {
        this.type = type;
        this.helper = helper;
        this.json = json;
    }

    @Override
    public void run() {
        AppDatabase appDatabase = (AppDatabase) this.helper.secondary;
        try {
            JSONArray array = new JSONArray(this.json);
            switch (this.type) {
                case 0:
                    appDatabase.movieDao().replaceAll(StreamInsertTask.movies(array));
                    return;
                case 1:
                    appDatabase.liveDao().replaceAll(StreamInsertTask.channels(array));
                    return;
                default:
                    appDatabase.seriesDao().replaceAll(StreamInsertTask.series(array));
            }
        } catch (JSONException e) {
            // the old rows stay
        }
    }
}
