/*
 * Refreshes an Android TV preview channel with popular movies from TMDB that also exist in the
 * user's local library. Actions 0 and 1 only schedule another instance (actions 3 and 2
 * respectively) on AsyncTask's executor, so the network and database work of action 2 runs off the
 * caller's thread. Action 3 and any other value call helper.h() directly. Action 2 reads a region,
 * fetches up to 20 titles and matches them against local movies. It then inserts one preview
 * program per match into the channel whose id helper.i returns.
 */
package app.channels;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.tv.TvContract;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.emoji2.text.ChannelHelper;

import prefs.ActivityDialog;
import app.media.AppDataHelper;
import app.model.Movie;

import gf.h1_2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Trending movies channel task; {@code action} selects scheduling a step on a background
 * thread, running the trending movies refresh, or finishing through the helper.
 */
public final class ChannelRefreshTask implements Runnable {
    public final int action;
    public final ChannelHelper helper;



    public ChannelRefreshTask(ChannelHelper helper, int action) {
        this.action = action;
        this.helper = helper;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                // Action 0 reaches helper.h() only after a hop onto a background thread, through
                // action 3 in the default branch.
                AsyncTask.execute(new ChannelRefreshTask(this.helper, 3));
                return;
            case 1:
                // The refresh job itself runs on the AsyncTask executor, never on the caller's
                // thread.
                AsyncTask.execute(new ChannelRefreshTask(this.helper, 2));
                return;
            case 2: {
                Log.d("ChannelHelper", "===================[ STARTING TRENDING MOVIES JOB ]===================");
                final ChannelHelper helper = this.helper;
                final Context context = helper.v;
                final ActivityDialog m = new ActivityDialog(context, 12);
                final AppDataHelper appDataHelper = new AppDataHelper(context, 17);

                // --- Step 1: Get Country Code ---
                String code;
                SharedPreferences prefs = (SharedPreferences) m.second;
                // A stored code wins. With no stored entry the default IN is used, so the IP
                // lookup happens only when an empty string was stored.
                String countryCode = prefs.getString("country_code", "IN");
                if (countryCode.isEmpty()) {
                    Log.d("ChannelHelper", "Country code not in cache, fetching from IP...");
                    countryCode = m.fetchCountryCode();
                }
                // If the lookup also returns empty, IN is used.
                if (countryCode.isEmpty()) {
                    Log.w("ChannelHelper", "Failed to fetch country, defaulting to US.");
                    code = "IN";
                } else {
                    code = countryCode;
                }

                Log.d("ChannelHelper", "Using region: '" + code + "' for TMDB query.");
                ArrayList<String> trendingMovies = new ArrayList<>();

                try {
                    // The code fills both the region and the language tag; for example, IN gives
                    // region=IN&language=en-IN. Only the first page is requested.
                    URL url = new URL("https://api.themoviedb.org/3/movie/popular?api_key=YOUR_TMDB_API_KEY&region=" + code + "&language=en-" + code + "&page=1");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    try {
                    conn.setRequestMethod("GET");

                    // Any status other than 200, or any exception while connecting or parsing,
                    // ends the job here without calling helper.h().
                    if (conn.getResponseCode() == 200) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) sb.append(line);
                        reader.close();
                        JSONObject json = new JSONObject(sb.toString());
                        JSONArray results = json.getJSONArray("results");

                        // At most 20 titles are kept, in the order the response lists them.
                        for (int i = 0; i < results.length() && i < 20; i++) {
                            trendingMovies.add(results.getJSONObject(i).getString("title"));
                        }
                        Log.d("ChannelHelper", "[LOG 1] TMDB Trending Movies Fetched (" + trendingMovies.size() + " items): " + trendingMovies.toString());
                    } else {
                        Log.e("ChannelHelper", "TMDB movie API request failed: " + conn.getResponseCode());
                        return;
                    }
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    Log.e("ChannelHelper", "Failed to fetch TMDB movies.", e);
                    return;
                }

                // --- Step 2: Match with User's Local Movie Library ---
                List<Movie> userMovies = Movie.fromEntities(appDataHelper.getMovies());
                // An empty library also ends the job before the channel is touched.
                if (userMovies == null || userMovies.isEmpty()) {
                    Log.e("ChannelHelper", "User's movie list is empty. Cannot match trending movies.");
                    return;
                }
                Log.d("ChannelHelper", "[LOG 2] User's movie library loaded with " + userMovies.size() + " items. Starting match process...");

                // Matching is a case-insensitive substring test: a local title matches when it
                // contains the TMDB title. Keys are TMDB titles in insertion order, so when
                // several local movies match one title, the last one in the library wins. For
                // example, local Alpha then Alpha Two both match Alpha, and Alpha Two is kept. One
                // local movie can still appear under two different TMDB titles.
                Map<String, Movie> matchedMoviesMap = new LinkedHashMap<>();
                for (String trendingTitle : trendingMovies) {
                    String lowerTrendingTitle = trendingTitle.toLowerCase();
                    for (Movie localMovie : userMovies) {
                        if (localMovie.title.toLowerCase().contains(lowerTrendingTitle)) {
                            Log.d("ChannelHelper", "  -> MATCH FOUND: TMDB Title '" + trendingTitle + "' matches User Movie '" + localMovie.title + "'");
                            matchedMoviesMap.put(trendingTitle, localMovie);
                        }
                    }
                }
                ArrayList<Movie> movieList = new ArrayList<>(matchedMoviesMap.values());
                Log.d("ChannelHelper", "[LOG 3] Matching complete. Final matched movies to be added: " + movieList.size() + " items.");

                // --- Step 3: Add Matched Movies to the Channel ---
                long channelId = helper.i("trending_movies_this_week");

                // A -1 id aborts before helper.g, which leaves the channel as it was and skips
                // helper.h().
                if (channelId == -1L) {
                    Log.e("ChannelHelper", "Could not find Trending Movies channel ID. Aborting.");
                    return;
                }

                // Runs with the channel id before any inserts, even when no movie matched.
                helper.g(channelId);
                Log.d("ChannelHelper", "[LOG 4] Old programs deleted. Adding new matched movies to the channel...");

                for (Movie movie : movieList) {
                    String title = movie.title;
                    Log.d("ChannelHelper", "  -> Adding to channel: " + title);
                    // Each movie is handled in its own try, so one failed build or insert is
                    // logged and the loop goes on.
                    try {
                        String finalImage = movie.posterUrl;
                        if (finalImage.startsWith("http://")) {
                            finalImage = finalImage.replace("http://", "https://");
                        }

                        // Build the preview program values
                        h1_2 values = new m5.c_2();
                        ((ContentValues) values.u).put("channel_id", Long.valueOf(channelId));
                        ((ContentValues) values.u).put("type", Integer.valueOf(0));
                        ((ContentValues) values.u).put("title", title);
                        Uri posterUri = Uri.parse(finalImage);
                        ((ContentValues) values.u).put("poster_art_uri", posterUri == null ? null : posterUri.toString());
                        Uri intentUri = helper.e(movie);
                        ((ContentValues) values.u).put("intent_uri", intentUri == null ? null : intentUri.toString());
                        ((ContentValues) values.u).put("poster_art_aspect_ratio", Integer.valueOf(4));

                        // Insert the program through the TV provider
                        ContentResolver contentResolver = context.getContentResolver();
                        Uri contentUri = TvContract.PreviewPrograms.CONTENT_URI;
                        m5.d_2 program = new m5.d_2();
                        program.a = (ContentValues) values.u;
                        // The row goes through the app's ContentResolver into
                        // TvContract.PreviewPrograms, using the values as returned by program.a().
                        contentResolver.insert(contentUri, program.a());
                    } catch (Exception e) {
                        Log.e("ChannelHelper", "Failed to add movie to channel: " + title, e);
                    }
                }

                Log.d("ChannelHelper", "===================[ FINISHED TRENDING MOVIES JOB ]===================");
                // Reached only when every step gets this far; each early return above skips it.
                helper.h();
                return;
            }
            default:
                this.helper.h();
                return;
        }
    }
}
