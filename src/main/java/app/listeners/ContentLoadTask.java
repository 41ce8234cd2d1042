/*
 * Runs one of seven jobs on the AsyncTask2 lifecycle, and the constructor used picks which.
 * onPreExecute shows progress, doInBackground loads or stores data off the UI thread and returns a
 * status string, and onPostExecute updates the screen or a listener with it. The job is stored in
 * kind, and target, source and extra hold that job's objects. Often one is a list created in the
 * constructor that doInBackground fills and onPostExecute reads. The status is "1" for success,
 * "0" for failure and, for the launcher job only, "2" when no refresh was due.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.ThemoviedbAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

import tasks.AsyncTask2;
import app.util.Constants;
import config.AppConfig;
import okhttp3.RequestBody;
import prefs.ActivityDialog;
import app.media.AppDataHelper;
import app.callback2.ActivityCallback;
import app.callback.CallbackDispatcher;
import app.callback.ItemComparator;
import app.channels.FavoritesDatabase;
import app.channels.StreamSaveTask;
import sidesheet.ScreenOpener;
import app.storage.ContentInfoHolder;
import app.models.CastItem;
import app.models.PosterItem;
import app.models.AccountItem;
import app.models.HomeRow;
import app.interfaces.PosterLoadListener;
import app.interfaces.AccountLoadListener;
import app.fragments.MovieHomeFragment;
import app.fragments.SeriesHomeFragment;
import app.ui.adapters.EpgAdapter;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.AddSingleURLActivity;
import selnetor.binge4k.activity.DetailsMovieActivity;
import selnetor.binge4k.activity.LauncherActivity;

public final class ContentLoadTask extends AsyncTask2 {
    /**
     * Job code: 0 add single URL, 1 movie cast, 2 launcher refresh, 3 posters, 4 accounts, 5 movie
     * home, 6 series home. All three switches send any code above 5 to the series-home branch, so
     * their case numbers must stay in step.
     */
    public final int kind;
    /**
     * Its type depends on kind and every use casts it, so a kind paired with the wrong object
     * fails with ClassCastException at the first cast.
     */
    public final Object target;

    // callback-specific: source and extra payloads
    public final Object source;
    public final Object extra;

    /**
     * Movie home job: source and extra start as empty lists that doInBackground fills with
     * categories and top movies.
     */
    public ContentLoadTask(MovieHomeFragment fragment) {
        this.kind = 5;
        this.target = fragment;
        this.source = new ArrayList<>();
        this.extra = new ArrayList<>();
    }

    public ContentLoadTask(SeriesHomeFragment fragment) {
        this.kind = 6;
        this.target = fragment;
        this.source = new ArrayList<>();
        this.extra = new ArrayList<>();
    }

    /**
     * Poster job: the body is posted to AppConfig.apiUrl, parsed posters collect in target, and
     * the listener receives that list in onEnd.
     */
    public ContentLoadTask(PosterLoadListener extra, RequestBody source) {
        this.kind = 3;
        this.target = new ArrayList<PosterItem>();
        this.extra = extra;
        this.source = source;
    }

    public ContentLoadTask(AccountLoadListener extra, RequestBody source) {
        this.kind = 4;
        this.target = new ArrayList<AccountItem>();
        this.extra = extra;
        this.source = source;
    }

    /**
     * Launcher job: target keeps the dispatcher whose owner is the LauncherActivity. extra and
     * source wrap that activity, and the update methods read their prefs and stores through them.
     */
    public ContentLoadTask(LauncherActivity callback, CallbackDispatcher dispatcher) {
        this.kind = 2;
        this.target = dispatcher;
        this.extra = new ActivityDialog(callback, 12);
        this.source = new AppDataHelper(callback, 17);
    }

    /**
     * Cast job: source is the movie id, and extra collects CastItem entries for onPostExecute.
     */
    public ContentLoadTask(DetailsMovieActivity activity, String videoId) {
        this.kind = 1;
        this.target = activity;
        this.source = videoId;
        this.extra = new ArrayList<CastItem>();
    }

    /**
     * Add-URL job: name and url are kept as given and encoded only in doInBackground.
     */
    public ContentLoadTask(AddSingleURLActivity activity, String name, String url) {
        this.kind = 0;
        this.target = activity;
        this.source = name;
        this.extra = url;
    }

    @Override
    public final void onPreExecute() {
        switch (kind) {
            case 0:
                // Input stays disabled and the progress dialog stays up until onPostExecute; input
                // is re-enabled there only on failure.
                AddSingleURLActivity.setInputEnabled((AddSingleURLActivity) target, false);
                ((AddSingleURLActivity) target).progressDialog.show();
                break;
            case 1:
                ((DetailsMovieActivity) target).findViewById(R.id.tv_top_cast).setVisibility(View.VISIBLE);
                ((DetailsMovieActivity) target).findViewById(R.id.pb_cast).setVisibility(View.VISIBLE);
                ((DetailsMovieActivity) target).findViewById(R.id.rv_cast).setVisibility(View.GONE);
                break;
            case 2:
                ((LauncherActivity) ((CallbackDispatcher) target).owner).progressBar.setVisibility(View.VISIBLE);
                break;
            case 3:
                ((PosterLoadListener) extra).onStart();
                break;
            case 4:
                ((AccountLoadListener) extra).onStart();
                break;
            case 5:
                ((MovieHomeFragment) target).progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                ((SeriesHomeFragment) target).progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final Object doInBackground(Object param) {
        // Each branch overwrites this with "0" on failure, so a branch that ends without exception
        // reports "1".
        String result = "1";
        switch (kind) {
            case 0: {
                String title = (String) param;
                try {
                    final FavoritesDatabase database = ((AddSingleURLActivity) target).database;
                    String anyNameValue = (String) source;
                    String singleUrlValue = (String) extra;
                    ContentInfoHolder encoder = database.encoder;
                    try {
                        String name = encoder.encode(anyNameValue);
                        // Spaces in the URL become %20 before encoding; the name is encoded as
                        // typed.
                        String url = encoder.encode(singleUrlValue.replace(" ", "%20"));
                        ContentValues values = new ContentValues();
                        values.put("any_name", name);
                        values.put("single_url", url);
                        database.db.insert("single", null, values);
                    } catch (Exception ex) {
                        Random random = Constants.random;
                        result = "0";
                    }
                } catch (Exception e) {
                    result = "0";
                }
                break;
            }
            case 1: {
                String title = (String) param;
                try {
                    String id = (String) source;
                    String apiKey = ((SharedPreferences) ((DetailsMovieActivity) target).repository.prefs)
                            .getString("tmdb_key", "");
                    Random random = Constants.random;
                    String response = "";
                    // Without an id the response stays empty, new JSONObject("") throws, and the
                    // job ends with "0".
                    if (id != null && apiKey != null) {
                        response = Constants.fetchJson(ThemoviedbAPI.getMovieCredits(id), apiKey);
                    }
                    JSONObject root = new JSONObject(response);
                    JSONArray castArray = root.getJSONArray("cast");
                    for (int i = 0; i < castArray.length(); i++) {
                        JSONObject castItem = castArray.getJSONObject(i);
                        String castId = castItem.getString("id");
                        String castName = castItem.getString("name");

                        String castImg;
                        // An empty profile_path is stored as the literal string "null"; otherwise
                        // spaces become %20. A missing cast key throws, which makes the result
                        // "0", so onPostExecute shows none of the entries parsed so far.
                        if (castItem.getString("profile_path").isEmpty()) {
                            castImg = "null";
                        } else {
                            castImg = castItem.getString("profile_path").replace(" ", "%20");
                        }

                        CastItem castData = new CastItem(castName, castImg);
                        ((ArrayList<CastItem>) extra).add(castData);
                    }
                } catch (Exception e) {
                    result = "0";
                }
                break;
            }
            case 2: {
                String title = (String) param;
                try {
                    // The new update_date is written first, then series, movie and live lists
                    // refresh in that order. Each update method catches its own exceptions, so one
                    // failing neither stops the others nor changes the result.
                    boolean isUpdateDue = this.isUpdateDue();
                    if (isUpdateDue) {
                        AppDataHelper helper = (AppDataHelper) source;
                        String format = "dd-MM-yyyy HH:mm:ss";
                        SimpleDateFormat formatter = new SimpleDateFormat(format);
                        Calendar cal = Calendar.getInstance();
                        String formatted = formatter.format(cal.getTime());
                        ((SharedPreferences) helper.primary)
                                .edit().putString("update_date", formatted).apply();
                        this.updateSeriesStreams();
                        this.updateMovieStreams();
                        this.updateLiveStreams();
                    } else {
                        // onPostExecute opens the next screen whatever code is returned, so "2"
                        // only records that the refresh was skipped.
                        result = "2";
                    }
                } catch (Exception e) {
                    result = "0";
                }
                break;
            }
            case 3: {
                String title = (String) param;
                try {
                    String response = Constants.postRequest(AppConfig.apiUrl, (RequestBody) source);
                    JSONObject root = new JSONObject(response);
                    // Entries live under the BINGE4K_APP array. An entry containing success is a
                    // status record and adds nothing, so an array of only status records yields
                    // "1" with an empty list.
                    JSONArray posterArray = root.getJSONArray("BINGE4K_APP");
                    for (int i = 0; i < posterArray.length(); i++) {
                        JSONObject posterItem = posterArray.getJSONObject(i);
                        if (!posterItem.has("success")) {
                            String posterImg = posterItem.getString("poster_image");
                            PosterItem posterData = new PosterItem(posterImg);
                            ((ArrayList<PosterItem>) target).add(posterData);
                        } else {
                            String success = posterItem.getString("success");
                            String msg = posterItem.getString("MSG");
                        }
                    }
                } catch (Exception e) {
                    Random random = Constants.random;
                    result = "0";
                }
                break;
            }
            case 4: {
                String title = (String) param;
                try {
                    String response = Constants.postRequest(AppConfig.apiUrl, (RequestBody) source);
                    JSONObject root = new JSONObject(response);
                    JSONArray accountArray = root.getJSONArray("BINGE4K_APP");
                    for (int i = 0; i < accountArray.length(); i++) {
                        JSONObject accountItem = accountArray.getJSONObject(i);
                        // Each account needs id, user_type, user_name, user_password and dns_base.
                        // A missing key throws and gives "0", but accounts added before it stay in
                        // target and still reach onEnd.
                        if (!accountItem.has("success")) {
                            String id = accountItem.getString("id");
                            String userTypeStr = accountItem.getString("user_type");
                            String userName = accountItem.getString("user_name");
                            String userPassword = accountItem.getString("user_password");
                            String url = accountItem.getString("dns_base");
                            String extraDetail;
                            if (accountItem.has("device_id")) {
                                extraDetail = accountItem.getString("device_id");
                            } else if (accountItem.has("activation_code")) {
                                extraDetail = accountItem.getString("activation_code");
                            }
                            AccountItem accountObj = new AccountItem(userTypeStr, userName, userPassword, url);
                            ((ArrayList<AccountItem>) target).add(accountObj);
                        } else {
                            String success = accountItem.getString("success");
                            String msg = accountItem.getString("MSG");
                        }
                    }
                } catch (Exception e) {
                    Random random = Constants.random;
                    result = "0";
                }
                break;
            }
            case 5: {
                String title = (String) param;
                ArrayList allMovieCats = (ArrayList) source;
                ArrayList topMovies = (ArrayList) extra;
                MovieHomeFragment fragment = (MovieHomeFragment) target;
                try {
                    AppDataHelper appDataHelper = fragment.dataHelper;
                    ArrayList movieRows = fragment.rows;
                    allMovieCats.addAll(appDataHelper.getCategories("json_movie_cat"));
                    topMovies.addAll(((MovieHomeFragment) target).dataHelper.getMovies());
                    if (!topMovies.isEmpty()) {
                        // Sorting with ItemComparator(9) and then reversing leaves the list in the
                        // reverse of that comparator's order; an empty list skips both steps.
                        Collections.sort(topMovies, new ItemComparator(9));
                        Collections.reverse(topMovies);
                    }
                    // Categories and top movies must both be non-empty; otherwise control falls
                    // through to result "0".
                    if (!allMovieCats.isEmpty() && !topMovies.isEmpty()) {
                        ((MovieHomeFragment) target).buildRows(movieRows, topMovies);
                        MovieHomeFragment.groupRows(allMovieCats, movieRows, topMovies);
                        if (!movieRows.isEmpty()) {
                            // Pages hold five rows. For example, page 3 with 12 rows gives start
                            // 10 and iMax min(15, 12) = 12, so rows 10 and 11 become visible. A
                            // page past the end adds nothing.
                            int start = (((MovieHomeFragment) target).page - 1) * 5;
                            int iMax = Math.min(start + 5, movieRows.size());
                            for (int i = start; i < iMax; i++) {
                                HomeRow item = (HomeRow) movieRows.get(i);
                                ((MovieHomeFragment) target).visibleRows.add(item);
                            }
                        }
                        // This leaves the switch with result still "1"; the assignment below runs
                        // only when data was missing.
                        break;
                    }
                    result = "0";
                } catch (Exception e) {
                    result = "0";
                }
                break;
            }
            default: {
                String title = (String) param;
                ArrayList allSeriesCats = (ArrayList) source;
                ArrayList topSeries = (ArrayList) extra;
                SeriesHomeFragment fragment = (SeriesHomeFragment) target;
                try {
                    AppDataHelper appDataHelper = fragment.dataHelper;
                    ArrayList seriesRows = fragment.rows;
                    allSeriesCats.addAll(appDataHelper.getCategories("json_series_cat"));
                    topSeries.addAll(((SeriesHomeFragment) target).dataHelper.getSeries());
                    if (!topSeries.isEmpty()) {
                        // Same flow as the movie branch, but it uses json_series_cat, getSeries
                        // and ItemComparator(10).
                        Collections.sort(topSeries, new ItemComparator(10));
                        Collections.reverse(topSeries);
                    }
                    if (!allSeriesCats.isEmpty() && !topSeries.isEmpty()) {
                        ((SeriesHomeFragment) target).buildRows(seriesRows, topSeries);
                        SeriesHomeFragment.groupRows(allSeriesCats, seriesRows, topSeries);
                        if (!seriesRows.isEmpty()) {
                            int start = (((SeriesHomeFragment) target).page - 1) * 5;
                            int iMax = Math.min(start + 5, seriesRows.size());
                            for (int i = start; i < iMax; i++) {
                                HomeRow item = (HomeRow) seriesRows.get(i);
                                ((SeriesHomeFragment) target).visibleRows.add(item);
                            }
                        }
                        break;
                    }
                    result = "0";
                } catch (Exception e) {
                    result = "0";
                }
                break;
            }
        }
        return result;
    }

    @Override
    public final void onPostExecute(Object param) {
        String result = (String) param;
        switch (kind) {
            case 0: {
                // All UI work is skipped while the activity is finishing, including hiding the
                // dialog.
                if (!((AddSingleURLActivity) target).isFinishing()) {
                    ((AddSingleURLActivity) target).progressDialog.dismiss();
                    if (result.equals("1")) {
                        ((AddSingleURLActivity) target).settings.saveValue("single_stream");
                        Handler handler = new Handler(Looper.getMainLooper());
                        // On success the single_stream value is saved, and AddSingleUrlTask kind 1
                        // is posted to the main looper to run after 500 ms. On failure input is
                        // re-enabled and an error toast shows.
                        handler.postDelayed(
                                new AddSingleUrlTask((AddSingleURLActivity) target, 1), 500L);
                    } else {
                        AddSingleURLActivity.setInputEnabled((AddSingleURLActivity) target, true);
                        Toasty.makeText(((AddSingleURLActivity) target),
                                ((AddSingleURLActivity) target).getString(R.string.err_file_invalid),
                                0);
                    }
                }
                break;
            }
            case 1: {
                if (!((DetailsMovieActivity) target).isFinishing()) {
                    ((DetailsMovieActivity) target).findViewById(R.id.pb_cast)
                            .setVisibility(View.GONE);
                    // On failure only the spinner is hidden; the list stays GONE and the heading
                    // keeps the visibility onPreExecute gave it.
                    if (result.equals("1")) {
                        ArrayList<CastItem> castList = (ArrayList<CastItem>) extra;
                        int requestCode = DetailsMovieActivity.REQUEST_CODE;
                        if (castList != null && !castList.isEmpty()) {
                            RecyclerView recyclerView = (RecyclerView) ((DetailsMovieActivity) target)
                                    .findViewById(R.id.rv_cast);
                            // Orientation 0 is LinearLayoutManager.HORIZONTAL with no reversal, so
                            // the cast scrolls sideways.
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), 0, false);
                            recyclerView.setLayoutManager(layoutManager);
                            RecyclerView.ItemAnimator animator = new androidx.recyclerview.widget.DefaultItemAnimator();
                            recyclerView.setItemAnimator(animator);
                            EpgAdapter adapter = new EpgAdapter(castList,
                                    new ItemClickHandler(0, (DetailsMovieActivity) target, castList), 4);
                            recyclerView.setAdapter(adapter);
                            ((DetailsMovieActivity) target).findViewById(R.id.tv_top_cast)
                                    .setVisibility(View.VISIBLE);
                            ((DetailsMovieActivity) target).findViewById(R.id.rv_cast)
                                    .setVisibility(View.VISIBLE);
                        } else {
                            ((DetailsMovieActivity) target).findViewById(R.id.tv_top_cast)
                                    .setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
            case 2: {
                // The result code is not checked here: for "0", "1" and "2" alike the bar is
                // hidden and ScreenOpener.open runs, and shutdown is called even when the activity
                // is finishing.
                LauncherActivity lActivity = (LauncherActivity) ((CallbackDispatcher) target).owner;
                if (!lActivity.isFinishing()) {
                    lActivity.progressBar.setVisibility(View.GONE);
                    ScreenOpener.open(lActivity);
                }
                this.shutdown();
                break;
            }
            case 3:
                ((PosterLoadListener) extra).onEnd(result, (ArrayList<PosterItem>) target);
                break;
            case 4:
                ((AccountLoadListener) extra).onEnd(result, (ArrayList<AccountItem>) target);
                break;
            case 5: {
                MovieHomeFragment fragment = (MovieHomeFragment) target;
                // A null getActivity() means the fragment is no longer attached, so nothing is
                // touched.
                if (fragment.getActivity() != null) {
                    if (result.equals("1")) {
                        fragment.showRows();
                    } else {
                        fragment.progressBar.setVisibility(View.GONE);
                        // On failure the bar is hidden and date_movies is cleared before the
                        // toast.
                        fragment.settings.clearValue("date_movies");
                        Toasty.makeText(fragment.getActivity(),
                                fragment.getString(R.string.err_no_data_found), 0);
                    }
                }
                break;
            }
            default: {
                SeriesHomeFragment fragment = (SeriesHomeFragment) target;
                if (fragment.getActivity() != null) {
                    if (result.equals("1")) {
                        fragment.showRows();
                        // isLoaded becomes true only after showRows on success and false on
                        // failure.
                        fragment.isLoaded = true;
                    } else {
                        fragment.isLoaded = false;
                        fragment.progressBar.setVisibility(View.GONE);
                        fragment.settings.clearValue("date_series");
                        Toasty.makeText(fragment.getActivity(),
                                fragment.getString(R.string.err_no_data_found), 0);
                    }
                }
                break;
            }
        }
    }

    /**
     * Refreshes the live list from player_api.php with action get_live_streams. It runs only when
     * a date_tv value is stored and auto_update_live is on, which is its default. Only the array
     * length is compared with helper.getLiveCount(). For example, 1200 entries from the server
     * against 1180 stored writes 1200 to live_size_all, hands the raw response to StreamSaveTask
     * kind 1 and sets AppConfig.liveUpdated to "1". Equal lengths, an empty body or an empty array
     * change nothing, and exceptions are swallowed.
     */
    public void updateLiveStreams() {
        AppDataHelper helper = (AppDataHelper) source;
        ActivityDialog dialog = (ActivityDialog) extra;
        try {
            String dateTv = dialog.getValue("date_tv");
            if (!dateTv.isEmpty()) {
                String lastUpdate = dialog.getValue("date_tv");
                Boolean autoUpdate = ((SharedPreferences) dialog.prefs)
                        .getBoolean("auto_update_live", true);
                if (autoUpdate && !lastUpdate.isEmpty()) {
                    String baseUrl = dialog.buildUrl("player_api.php");
                    String param2 = "get_live_streams";
                    String username = dialog.getUsername();
                    String password = dialog.getPassword();
                    RequestBody params = Constants.buildParams(param2, username, password);
                    String response = Constants.postRequest(baseUrl, params);
                    if (!response.isEmpty()) {
                        JSONArray array = new JSONArray(response);
                        if (array.length() != 0) {
                            int cSize = array.length();
                            int mSize = helper.getLiveCount();
                            if (cSize != mSize) {
                                ((SharedPreferences) helper.primary)
                                        .edit().putInt("live_size_all", cSize).apply();
                                // The executor comes from the ActivityCallback singleton's target,
                                // so saving goes to that executor instead of running inline in
                                // this method.
                                Executor executor = (Executor) ActivityCallback.getInstance().target;
                                StreamSaveTask updateTask = new StreamSaveTask(helper, response, 1);
                                executor.execute(updateTask);
                                AppConfig.liveUpdated = "1";
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Random r = Constants.random;
        }
    }

    /**
     * Same flow as updateLiveStreams, using date_movies, auto_update_movies, get_vod_streams,
     * getMovieCount, movie_size_all, StreamSaveTask kind 0 and AppConfig.moviesUpdated.
     */
    public void updateMovieStreams() {
        AppDataHelper helper = (AppDataHelper) source;
        ActivityDialog dialog = (ActivityDialog) extra;
        try {
            String dateMovies = dialog.getValue("date_movies");
            if (!dateMovies.isEmpty()) {
                String lastUpdate = dialog.getValue("date_movies");
                Boolean autoUpdate = ((SharedPreferences) dialog.prefs)
                        .getBoolean("auto_update_movies", true);
                if (autoUpdate && !lastUpdate.isEmpty()) {
                    String baseUrl = dialog.buildUrl("player_api.php");
                    String param2 = "get_vod_streams";
                    String username = dialog.getUsername();
                    String password = dialog.getPassword();
                    RequestBody params = Constants.buildParams(param2, username, password);
                    String response = Constants.postRequest(baseUrl, params);
                    if (!response.isEmpty()) {
                        JSONArray array = new JSONArray(response);
                        if (array.length() != 0) {
                            int cSize = array.length();
                            int mSize = helper.getMovieCount();
                            if (cSize != mSize) {
                                ((SharedPreferences) helper.primary)
                                        .edit().putInt("movie_size_all", cSize).apply();
                                Executor executor = (Executor) ActivityCallback.getInstance().target;
                                StreamSaveTask updateTask = new StreamSaveTask(helper, response, 0);
                                executor.execute(updateTask);
                                AppConfig.moviesUpdated = "1";
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Random r = Constants.random;
        }
    }

    /**
     * Same flow as updateLiveStreams, using date_series, auto_update_series, get_series,
     * getSeriesCount, series_size_all, StreamSaveTask kind 2 and AppConfig.seriesUpdated.
     */
    public void updateSeriesStreams() {
        AppDataHelper helper = (AppDataHelper) source;
        ActivityDialog dialog = (ActivityDialog) extra;
        try {
            String dateSeries = dialog.getValue("date_series");
            if (!dateSeries.isEmpty()) {
                String lastUpdate = dialog.getValue("date_series");
                Boolean autoUpdate = ((SharedPreferences) dialog.prefs)
                        .getBoolean("auto_update_series", true);
                if (autoUpdate && !lastUpdate.isEmpty()) {
                    String baseUrl = dialog.buildUrl("player_api.php");
                    String param2 = "get_series";
                    String username = dialog.getUsername();
                    String password = dialog.getPassword();
                    RequestBody params = Constants.buildParams(param2, username, password);
                    String response = Constants.postRequest(baseUrl, params);
                    if (!response.isEmpty()) {
                        JSONArray array = new JSONArray(response);
                        if (array.length() != 0) {
                            int cSize = array.length();
                            int mSize = helper.getSeriesCount();
                            if (cSize != mSize) {
                                ((SharedPreferences) helper.primary)
                                        .edit().putInt("series_size_all", cSize).apply();
                                Executor executor = (Executor) ActivityCallback.getInstance().target;
                                StreamSaveTask updateTask = new StreamSaveTask(helper, response, 2);
                                executor.execute(updateTask);
                                AppConfig.seriesUpdated = "1";
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Random r = Constants.random;
        }
    }

    /**
     * Decides whether the launcher refresh runs, and it has a side effect: with no stored
     * update_date it writes the current time and reports due, so the first run always refreshes.
     * Otherwise the refresh is due when the whole hours since update_date exceed the add_data
     * setting, which defaults to 5. An unparseable date reports not due.
     */
    public boolean isUpdateDue() {
        AppDataHelper mFullHelper = (AppDataHelper) source;
        ActivityDialog settings = (ActivityDialog) extra;
        Boolean isEnabledD = true;
        AppDataHelper appDataHelper2 = mFullHelper;
        SharedPreferences pref = (SharedPreferences) appDataHelper2.primary;
        AppDataHelper mFullHelper2 = (AppDataHelper) source;
        Boolean isEmpty = pref.getString("update_date", "").isEmpty();
        if (isEmpty) {
            String format = "dd-MM-yyyy HH:mm:ss";
            SimpleDateFormat formatterD = new SimpleDateFormat(format);
            Calendar calD = Calendar.getInstance();
            String formattedD = formatterD.format(calD.getTime());
            ((SharedPreferences) mFullHelper2.primary)
                    .edit().putString("update_date", formattedD).apply();
            return isEnabledD;
        } else {
            isEnabledD = false;
            String keyDate = "update_date";
            String field = "";
            String res = ((SharedPreferences) mFullHelper2.primary).getString(keyDate, field);
            String typeString = "add_data";
            SharedPreferences pref2 = (SharedPreferences) settings.prefs;
            String keyDate2 = typeString;
            int field2 = 5;
            int value = pref2.getInt(keyDate2, field2);
            Random random = Constants.random;
            try {
                String typeString2 = res;
                Boolean isEmpty2 = typeString2.isEmpty();
                if (isEmpty2) {
                    return isEnabledD;
                } else {
                    String format2 = "dd-MM-yyyy HH:mm:ss";
                    SimpleDateFormat datesFormatter = new SimpleDateFormat(format2);
                    Date datesD = datesFormatter.parse(res);
                    Date data2 = new Date();
                    // Example: stored 10:00:00 and now 16:30:00 give 23400 s, which is 6 whole
                    // hours, and 6 > 5 is due. 5 h 59 min truncates to 5, which is not due.
                    long timeStamp = data2.getTime() - datesD.getTime();
                    long differenceD = timeStamp / 1000L;
                    long differenceInHoursD = differenceD / 3600L;
                    return (int) differenceInHoursD > value;
                }
            } catch (Exception e) {
                // isEnabledD is already false here, so a parse failure never triggers a refresh.
                return isEnabledD;
            }
        }
    }
}
