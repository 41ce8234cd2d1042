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
 * The movie details screen's get_vod_info: the answer's info and movie_data become the screen's
 * movieInfo and movie (what play, trailer, gallery and report read), then its loading view goes.
 * "1" when both were read, else "0".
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
            JSONObject answer = new JSONObject(Constants.postRequest(activity.repository.buildUrl("player_api.php"), params));
            JSONObject details = answer.getJSONObject("info");
            JSONObject data = answer.getJSONObject("movie_data");
            info = new MovieInfo(details.optString("name", data.optString("name")), details.optString("releasedate"),
                    details.optString("tmdb_id"), details.optString("youtube_trailer"));
            movie = new Movie(data.optString("stream_id"), data.optString("name"), data.optString("container_extension"),
                    details.optString("movie_image"));
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        if ("1".equals(result)) {
            activity.movieInfo = info;
            activity.movie = movie;
        }
        activity.hideLoading();
    }
}
