/*
 * Refreshes one whole catalogue section (live channels, movies or series, chosen by mode) from the
 * panel's player_api.php. onPreExecute queues a DatabaseClearTask on the shared executor, zeroes
 * the section's stored count and notifies the listener. doInBackground fetches categories and then
 * items, queuing a job on the same executor for each, and records the item count. onPostExecute
 * reports a status and message to the listener: "1" on success, "3" when categories or items come
 * back empty, and "0" on an exception. Every fetch posts first and falls back to a GET only when
 * the post answers with empty text.
 */
package app.callback2;

import android.content.SharedPreferences;

import androidx.emoji2.text.m_2;
import androidx.fragment.app.FragmentActivity;
import androidx.victortech.utils.PlayerAPI;

import app.media.AppDataHelper;

import app.channels.DatabaseClearTask;
import app.channels.StreamInsertTask;

import listeners.CategoryListener;

import prefs.ActivityDialog;

import tasks.AsyncTask2;
import app.util.Constants;
import app.core.NetworkSetup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.concurrent.Executor;

import org.json.JSONArray;

public final class StreamSyncTask extends AsyncTask2 {
    /**
     * Helper whose primary preferences hold the per-section size counts; it is also handed to
     * every executor job.
     */
    public final AppDataHelper api;
    public final CategoryListener callback;
    /**
     * Text passed to the listener; it stays empty on success.
     */
    public String message;
    /**
     * Supplies the panel URL and the credentials for every request.
     */
    public final ActivityDialog store;
    // Selects what is synced: 0 live, 1 movies, otherwise series.
    public final int mode;

    /**
     * All three branches build the same objects; only mode differs.
     */
    public StreamSyncTask(FragmentActivity dataHelper, CategoryListener categoryListener, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.message = "";
                this.callback = categoryListener;
                AppDataHelper appDataHelper = new AppDataHelper(dataHelper, 17);
                this.api = appDataHelper;
                this.store = new ActivityDialog(dataHelper, 12);
                return;
            case 2:
                this.message = "";
                this.callback = categoryListener;
                AppDataHelper dataHelper2 = new AppDataHelper(dataHelper, 17);
                this.api = dataHelper2;
                this.store = new ActivityDialog(dataHelper, 12);
                return;
            default:
                this.message = "";
                this.callback = categoryListener;
                AppDataHelper dataHelper3 = new AppDataHelper(dataHelper, 17);
                this.api = dataHelper3;
                this.store = new ActivityDialog(dataHelper, 12);
                return;
        }
    }

    /**
     * Posts the action with the stored credentials, and an empty answer triggers the GET fallback.
     * Any exception, including one thrown by the fallback, yields empty text, which doInBackground
     * treats as "no data" and reports as "3".
     */
    public String fetchLive(String str) {
        ActivityDialog activityDialog = this.store;
        try {
            String response = Constants.postRequest(activityDialog.buildUrl("player_api.php"), Constants.buildParams(str, activityDialog.getUsername(), activityDialog.getPassword()));
            return response.isEmpty() ? fetchLiveFallback(str) : response;
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Prepares networking, then sends a GET to a URL that PlayerAPI.getData builds from the same
     * endpoint, credentials and action. The response lines are joined with line breaks dropped,
     * converted through Constants.toText, and the reader is closed before the stream.
     */
    public String fetchLiveFallback(String str) throws IOException {
        NetworkSetup.prepare();
        ActivityDialog activityDialog = this.store;
        URL url = new URL(PlayerAPI.getData(activityDialog.buildUrl("player_api.php"), activityDialog.getUsername(), activityDialog.getPassword(), str));
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        InputStream inputStream = httpURLConnection.getInputStream();
        String result;
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            if (inputStream == null) {
                bufferedReader.close();
                if (inputStream != null) {
                    inputStream.close();
                }
                return "";
            }
            try {
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                result = Constants.toText(sb, "");
            } catch (Throwable th) {
                try {
                    bufferedReader.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            bufferedReader.close();
        } catch (Throwable th3) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
        inputStream.close();
        return result;
    }

    /**
     * Same post-then-GET pattern as fetchLive, used for the series actions.
     */
    public String fetchSeries(String str) {
        ActivityDialog activityDialog = this.store;
        try {
            String response = Constants.postRequest(activityDialog.buildUrl("player_api.php"), Constants.buildParams(str, activityDialog.getUsername(), activityDialog.getPassword()));
            return response.isEmpty() ? fetchSeriesFallback(str) : response;
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Same GET fallback as fetchLiveFallback, for series actions.
     */
    public String fetchSeriesFallback(String str) throws IOException {
        NetworkSetup.prepare();
        ActivityDialog activityDialog = this.store;
        URL url = new URL(PlayerAPI.getData(activityDialog.buildUrl("player_api.php"), activityDialog.getUsername(), activityDialog.getPassword(), str));
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        InputStream inputStream = httpURLConnection.getInputStream();
        String result;
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            if (inputStream == null) {
                bufferedReader.close();
                if (inputStream != null) {
                    inputStream.close();
                }
                return "";
            }
            try {
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                result = Constants.toText(sb, "");
            } catch (Throwable th) {
                try {
                    bufferedReader.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            bufferedReader.close();
        } catch (Throwable th3) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
        inputStream.close();
        return result;
    }

    /**
     * Same post-then-GET pattern as fetchLive, used for the movie actions.
     */
    public String fetchVod(String str) {
        ActivityDialog activityDialog = this.store;
        try {
            String response = Constants.postRequest(activityDialog.buildUrl("player_api.php"), Constants.buildParams(str, activityDialog.getUsername(), activityDialog.getPassword()));
            return response.isEmpty() ? fetchVodFallback(str) : response;
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Same GET fallback as fetchLiveFallback, for movie actions.
     */
    public String fetchVodFallback(String str) throws IOException {
        NetworkSetup.prepare();
        ActivityDialog activityDialog = this.store;
        URL url = new URL(PlayerAPI.getData(activityDialog.buildUrl("player_api.php"), activityDialog.getUsername(), activityDialog.getPassword(), str));
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        InputStream inputStream = httpURLConnection.getInputStream();
        String result;
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            if (inputStream == null) {
                bufferedReader.close();
                if (inputStream != null) {
                    inputStream.close();
                }
                return "";
            }
            try {
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                result = Constants.toText(sb, "");
            } catch (Throwable th) {
                try {
                    bufferedReader.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            bufferedReader.close();
        } catch (Throwable th3) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
        inputStream.close();
        return result;
    }

    @Override // app.core.AsyncTask2
    public final Object doInBackground(Object obj) {
        // Categories are always fetched first. If they come back empty, items are never requested
        // and the status is "3".
        switch (this.mode) {
            case 0:
                String liveStatus = "0";
                AppDataHelper liveHelper = this.api;
                try {
                    String categories = fetchLive("get_live_categories");
                    if (categories.isEmpty()) {
                        this.message = "No live categories found";
                        liveStatus = "3";
                    } else {
                        ((Executor) ActivityCallback.getInstance().target).execute(new m_2(liveHelper, categories, "live", 19));
                        // The categories text has already been queued with the "live" label before
                        // the streams are requested.
                        String streams = fetchLive("get_live_streams");
                        if (streams.isEmpty()) {
                            this.message = "No live found";
                            liveStatus = "3";
                        } else {
                            ((SharedPreferences) liveHelper.primary).edit().putInt("live_size_all", new JSONArray(streams).length()).apply();
                            ((Executor) ActivityCallback.getInstance().target).execute(new StreamInsertTask(liveHelper, streams, 1));
                            // Returns "1" once the stream count is saved under live_size_all and
                            // the streams are queued for a StreamInsertTask with type 1. The
                            // insert runs later on the executor, so "1" does not mean the rows are
                            // already written.
                            return "1";
                        }
                    }
                    return liveStatus;
                } catch (Exception unused) {
                    // Any exception here, such as stream text that is not a JSON array, reports
                    // "0" with this message.
                    this.message = "Error loading channel";
                    Random random = Constants.random;
                    return "0";
                }
            case 1:
                String vodStatus = "0";
                AppDataHelper vodHelper = this.api;
                try {
                    String categories = fetchVod("get_vod_categories");
                    if (categories.isEmpty()) {
                        this.message = "No movie categories found";
                        vodStatus = "3";
                    } else {
                        ((Executor) ActivityCallback.getInstance().target).execute(new m_2(vodHelper, categories, "movie", 19));
                        // Movie categories are queued with the "movie" label before the items are
                        // requested.
                        String streams = fetchVod("get_vod_streams");
                        if (streams.isEmpty()) {
                            this.message = "No movie found";
                            vodStatus = "3";
                        } else {
                            ((SharedPreferences) vodHelper.primary).edit().putInt("movie_size_all", new JSONArray(streams).length()).apply();
                            ((Executor) ActivityCallback.getInstance().target).execute(new StreamInsertTask(vodHelper, streams, 0));
                            // Saves movie_size_all and queues a StreamInsertTask with type 0
                            // before reporting "1".
                            return "1";
                        }
                    }
                    return vodStatus;
                } catch (Exception unused) {
                    // A failure in the movie branch reports "0" with this message.
                    this.message = "Please try again";
                    return "0";
                }
            default:
                String seriesStatus = "0";
                AppDataHelper seriesHelper = this.api;
                try {
                    String categories = fetchSeries("get_series_categories");
                    if (categories.isEmpty()) {
                        this.message = "No series categories found";
                        seriesStatus = "3";
                    } else {
                        ((Executor) ActivityCallback.getInstance().target).execute(new m_2(seriesHelper, categories, "series", 19));
                        // Series categories are queued with the "series" label before the series
                        // list is requested.
                        String series = fetchSeries("get_series");
                        if (series.isEmpty()) {
                            this.message = "No series found";
                            seriesStatus = "3";
                        } else {
                            ((SharedPreferences) seriesHelper.primary).edit().putInt("series_size_all", new JSONArray(series).length()).apply();
                            ((Executor) ActivityCallback.getInstance().target).execute(new StreamInsertTask(seriesHelper, series, 2));
                            // Saves series_size_all and queues a StreamInsertTask with type 2
                            // before reporting "1".
                            return "1";
                        }
                    }
                    return seriesStatus;
                } catch (Exception unused) {
                    // A failure in the series branch reports "0" with this message.
                    this.message = "An error occurred. Please try again.";
                    Random random = Constants.random;
                    return "0";
                }
        }
    }

    @Override // app.core.AsyncTask2
    public final void onPostExecute(Object obj) {
        // Every mode does the same thing: it passes the status and message to the listener.
        switch (this.mode) {
            case 0:
                String liveStatus = (String) obj;
                this.callback.onLoadResult(liveStatus, this.message);
                return;
            case 1:
                String vodStatus = (String) obj;
                this.callback.onLoadResult(vodStatus, this.message);
                return;
            default:
                String seriesStatus = (String) obj;
                this.callback.onLoadResult(seriesStatus, this.message);
                return;
        }
    }

    @Override // app.core.AsyncTask2
    public final void onPreExecute() {
        // Queues a clear of this section's stored data (DatabaseClearTask with 2 for live, 3 for
        // movies, 0 for series) ahead of the inserts that doInBackground submits. It also zeroes
        // the size count, so a sync that fails leaves the count at 0.
        switch (this.mode) {
            case 0:
                AppDataHelper liveHelper = this.api;
                ((Executor) ActivityCallback.getInstance().target).execute(new DatabaseClearTask(liveHelper, 2));
                ((SharedPreferences) liveHelper.primary).edit().putInt("live_size_all", 0).apply();
                this.callback.onStart();
                return;
            case 1:
                AppDataHelper vodHelper = this.api;
                ((Executor) ActivityCallback.getInstance().target).execute(new DatabaseClearTask(vodHelper, 3));
                ((SharedPreferences) vodHelper.primary).edit().putInt("movie_size_all", 0).apply();
                this.callback.onStart();
                return;
            default:
                AppDataHelper seriesHelper = this.api;
                ((Executor) ActivityCallback.getInstance().target).execute(new DatabaseClearTask(seriesHelper, 0));
                ((SharedPreferences) seriesHelper.primary).edit().putInt("series_size_all", 0).apply();
                this.callback.onStart();
                return;
        }
    }
}
