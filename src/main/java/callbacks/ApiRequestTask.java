/*
 * Fetches one movie's get_vod_info off the UI thread and delivers it back through the callback.
 * doInBackground fills the info and movie fields and returns only a status; onPostExecute reads
 * those fields back, so the two methods share the result through them.
 */
package callbacks;

import org.json.JSONObject;

import app.callback2.ActivityCallback;
import app.model.Movie;
import app.model.MovieInfo;
import app.util.Constants;
import okhttp3.RequestBody;
import tasks.AsyncTask2;

import selnetor.binge4k.activity.DetailsMovieActivity;

/**
 * The movie details screen's get_vod_info: the answer's info and movie_data, read as a MovieInfo
 * and a Movie, go to the screen's callback (kind 8), which shows them. "1" when both were read,
 * else "0".
 */
public final class ApiRequestTask extends AsyncTask2 {
    public final DetailsMovieActivity activity;
    // Kind 8 of ActivityCallback, the details screen's own handler.
    public final ActivityCallback callback;
    public final RequestBody params;
    public MovieInfo info;
    public Movie movie;

    public ApiRequestTask(DetailsMovieActivity activity, ActivityCallback callback, RequestBody params) {
        this.activity = activity;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final Object doInBackground(Object param) {
        try {
            // The given body is posted to player_api.php on the repository's address; a reply
            // lacking the "info" or "movie_data" object makes getJSONObject throw, which ends in
            // "0".
            JSONObject answer = new JSONObject(Constants.postRequest(activity.repository.buildUrl("player_api.php"), params));
            JSONObject details = answer.getJSONObject("info");
            JSONObject data = answer.getJSONObject("movie_data");
            // The title is info's name, or movie_data's name when info has no name key; cast and
            // plot below fall back to actors and description the same way.
            info = new MovieInfo(details.optString("name", data.optString("name")), details.optString("releasedate"),
                    details.optString("tmdb_id"), details.optString("youtube_trailer"));
            info.director = details.optString("director");
            info.cast = details.optString("cast", details.optString("actors"));
            info.genre = details.optString("genre");
            info.duration = details.optString("duration");
            info.plot = details.optString("plot", details.optString("description"));
            info.rating = details.optString("rating");
            movie = new Movie(data.optString("stream_id"), data.optString("name"), data.optString("container_extension"),
                    details.optString("movie_image"));
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // On "0" the fields may be null or half set: if parsing fails after info is built but
        // before movie, the callback gets a MovieInfo and a null Movie.
        callback.onMovieInfo((String) result, info, movie);
    }
}
