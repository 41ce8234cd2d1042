/*
 * Turns one JSON array answer into entity objects and hands the whole list to the matching DAO's
 * insertAll, on the database AppDataHelper holds. The three static builders are also what
 * StreamSaveTask uses, so a change to a field mapping affects both the first fill and every later
 * replacement.
 */
package app.channels;

import app.entity.ChannelEntity;
import app.entity.MovieEntity;
import app.entity.SeriesEntity;
import app.media.AppDataHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selnetor.binge4k.db.AppDatabase;

/**
 * Stores a get_vod_streams (type 0), get_live_streams (1) or get_series (2) answer in its table,
 * after the sync has emptied it. An answer that does not parse stores nothing.
 */
public final class StreamInsertTask implements Runnable {

    public final int type;
    public final AppDataHelper helper;
    public final String json;

    public StreamInsertTask(AppDataHelper helper, String json, int type) {
        this.type = type;
        this.helper = helper;
        this.json = json;
    }

    @Override
    public void run() {
        // The helper's secondary field is cast to AppDatabase; anything else there throws
        // ClassCastException before any parsing.
        AppDatabase appDatabase = (AppDatabase) this.helper.secondary;
        try {
            JSONArray array = new JSONArray(this.json);
            // Any type other than 0 and 1 is treated as series.
            switch (this.type) {
                case 0:
                    appDatabase.movieDao().insertAll(movies(array));
                    return;
                case 1:
                    appDatabase.liveDao().insertAll(channels(array));
                    return;
                default:
                    appDatabase.seriesDao().insertAll(series(array));
            }
        } catch (JSONException e) {
            // the table stays empty until the next sync
        }
    }

    public static ArrayList<ChannelEntity> channels(JSONArray array) throws JSONException {
        ArrayList<ChannelEntity> channels = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws when an element is not an object, and that ends the whole
            // answer: nothing from it is inserted, because insertAll is reached only after the
            // full list is built.
            JSONObject item = array.getJSONObject(i);
            ChannelEntity channel = new ChannelEntity();
            // optString gives an empty string for a missing key, so an item with few fields still
            // becomes a row.
            channel.name = item.optString("name");
            channel.streamId = item.optString("stream_id");
            channel.streamIcon = item.optString("stream_icon");
            channel.categoryId = item.optString("category_id");
            channel.streamType = item.optString("stream_type");
            // A missing or non-numeric tv_archive becomes 0.
            channel.tvArchive = item.optInt("tv_archive", 0);
            channels.add(channel);
        }
        return channels;
    }

    public static ArrayList<MovieEntity> movies(JSONArray array) throws JSONException {
        ArrayList<MovieEntity> movies = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            MovieEntity movie = new MovieEntity();
            movie.name = item.optString("name");
            movie.streamId = item.optString("stream_id");
            movie.streamIcon = item.optString("stream_icon");
            movie.rating = item.optString("rating");
            movie.categoryId = item.optString("category_id");
            movie.containerExtension = item.optString("container_extension");
            movies.add(movie);
        }
        return movies;
    }

    public static ArrayList<SeriesEntity> series(JSONArray array) throws JSONException {
        ArrayList<SeriesEntity> series = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            SeriesEntity entry = new SeriesEntity();
            entry.name = item.optString("name");
            entry.seriesId = item.optString("series_id");
            entry.cover = item.optString("cover");
            entry.rating = item.optString("rating");
            entry.categoryId = item.optString("category_id");
            series.add(entry);
        }
        return series;
    }
}
