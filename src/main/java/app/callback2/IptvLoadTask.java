/*
 * Runs one of five background loads, chosen by the constructor used, and reports back on the main
 * thread: a local series search, a channel EPG fetch, a catch-up EPG fetch, an app status request,
 * or a TMDB image fetch for a gallery. Each constructor fixes mode and fills the shared fields
 * api, param, source and result with objects whose types differ by mode. The three lifecycle
 * methods cast those fields back by that same mode, so a field's meaning holds only within one
 * mode. doInBackground fills result (in mode 3 also param and account) and returns "1" or "0".
 * onPostExecute then hands that status and the collected data to the listener or activity that
 * onPreExecute prepared.
 */
package app.callback2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.victortech.utils.ThemoviedbAPI;

import app.listeners.SearchCallback;
import app.listeners.ScreenLoadTask;

import app.media.AppDataHelper;

import app.ui.adapters.EpgAdapter;

import app.callback.CallbackDispatcher;


import com.google.android.gms.ads.internal.client.a_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.interfaces.EpgListener;
import app.events.SeriesListener;

import app.media.PosterImage;
import app.models.EpgEntry;
import app.models.CatchUpEntry;
import app.models.SeriesItem;
import app.models.ProfileItem;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.RequestBody;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.CatchUpEpgActivity;
import selnetor.binge4k.activity.GalleryActivity;
import selnetor.binge4k.activity.SearchActivity;

import tasks.AsyncTask2;
import app.util.Constants;
import config.AppConfig;
import prefs.ActivityDialog;

public final class IptvLoadTask extends AsyncTask2 {
    /**
     * Per mode: the AppDataHelper for search; the ActivityDialog that builds panel URLs and holds
     * preferences for modes 1, 2 and 4; or, in mode 3, the RequestBody that is posted.
     */
    public final Object api;
    /**
     * Per mode: the search query, the EpgListener, the catch-up screen's CallbackDispatcher, or
     * the TMDB id. In mode 3 it starts as "0" and is replaced by the answer's "success" value.
     */
    public Object param;
    /**
     * In every mode but 3 this is an ArrayList of collected items. In mode 3 it starts empty and
     * is replaced by the answer's "MSG" text.
     */
    public Serializable result;
    /**
     * Mode 3: the trial account the panel's answer names, if it names one.
     */
    public ProfileItem account;
    /**
     * Per mode: the SearchCallback, the RequestBody posted for EPG or catch-up, the
     * SeriesListener, or the gallery's CallbackDispatcher.
     */
    public final Object source;
    // Selects which load this task performs: 0 search, 1 EPG, 2 catch-up EPG, 3 app status, 4 gallery images.
    public final int mode;

    /**
     * Mode 3: param "0" and result "" are what the listener receives if the answer holds no status
     * array or parsing fails before it.
     */
    public IptvLoadTask(SeriesListener listener, RequestBody serverConfig) {
        this.mode = 3;
        this.param = "0";
        this.result = "";
        this.source = listener;
        this.api = serverConfig;
    }

    /**
     * Mode 0: searches series stored locally, through a helper built on the activity.
     */
    public IptvLoadTask(SearchActivity activity, String query, SearchCallback callback) {
        this.mode = 0;
        this.result = new ArrayList();
        this.source = callback;
        this.param = query;
        this.api = new AppDataHelper(activity, 17);
    }

    /**
     * Mode 2: the dispatcher's owner must be a CatchUpEpgActivity, since onPreExecute and
     * onPostExecute cast it to one.
     */
    public IptvLoadTask(CatchUpEpgActivity activity, CallbackDispatcher dispatcher, RequestBody serverConfig) {
        this.mode = 2;
        this.result = new ArrayList();
        this.param = dispatcher;
        this.source = serverConfig;
        this.api = new ActivityDialog(activity, 12);
    }

    /**
     * Mode 1: epgListener may be null, and both callbacks check for that.
     */
    public IptvLoadTask(Context context, EpgListener epgListener, RequestBody serverConfig) {
        this.mode = 1;
        this.result = new ArrayList();
        this.param = epgListener;
        this.source = serverConfig;
        this.api = new ActivityDialog(context, 12);
    }

    /**
     * Mode 4 runs through the default branch of every switch; the dispatcher's owner must be a
     * GalleryActivity.
     */
    public IptvLoadTask(GalleryActivity activity, String tmdbId, CallbackDispatcher dispatcher) {
        this.mode = 4;
        this.result = new ArrayList();
        this.param = tmdbId;
        this.source = dispatcher;
        this.api = new ActivityDialog(activity, 12);
    }

    @Override
    public final Object doInBackground(Object obj) {
        String imagesJson;
        Object obj2 = this.api;
        Object obj3 = this.source;
        // Every branch returns "1" or "0" and catches its own exceptions, so onPostExecute always
        // receives one of those two strings.
        switch (this.mode) {
            case 0:
                try {
                    // Copies the hits into a new list so that reversing it does not reorder the
                    // helper's list.
                    ArrayList searchSeries = new ArrayList(((AppDataHelper) obj2).searchSeries((String) this.param));
                    if (!searchSeries.isEmpty()) {
                        Collections.reverse(searchSeries);
                        // Reversed, then capped at 20: with 35 hits, original items 34 down to 15
                        // are kept, in that order.
                        int min = Math.min(20, searchSeries.size());
                        for (int i = 0; i < min; i++) {
                            ((ArrayList) this.result).add((SeriesItem) searchSeries.get(i));
                        }
                        return "1";
                    }
                    // An empty search reports "0", the same status as a failure.
                    return "0";
                } catch (Exception unused) {
                    Random random = Constants.random;
                    return "0";
                }
            case 1:
                // Cancellation is checked before the request, after it, and before each listing,
                // so a cancelled task returns "0" while keeping any entries already added.
                if (isCancelled()) {
                    return "0";
                }
                try {
                    String response = Constants.postRequest(((ActivityDialog) obj2).buildUrl("player_api.php"), (RequestBody) obj3);
                    // A null or empty answer returns "0" without any JSON parsing.
                    if (isCancelled() || response == null || response.isEmpty()) {
                        return "0";
                    }
                    JSONObject responseObject = new JSONObject(response);
                    // An answer without epg_listings still counts as success, with an empty list.
                    if (responseObject.has("epg_listings")) {
                        JSONArray listings = responseObject.getJSONArray("epg_listings");
                        for (int i = 0; i < listings.length(); i++) {
                            if (isCancelled()) {
                                return "0";
                            }
                            JSONObject listing = listings.getJSONObject(i);
                            listing.getString("start");
                            listing.getString("end");
                            ((ArrayList) this.result).add(new EpgEntry(listing.getString("title"), listing.getString("start_timestamp"), listing.getString("stop_timestamp")));
                        }
                    }
                    return "1";
                } catch (Exception e) {
                    Log.e("LoadEpg", "Error parsing EPG", e);
                    return "0";
                }
            case 2:
                try {
                    // Unlike mode 1, there are no cancellation checks here, and any request or
                    // parse failure yields "0".
                    JSONObject responseObject = new JSONObject(Constants.postRequest(((ActivityDialog) obj2).buildUrl("player_api.php"), (RequestBody) obj3));
                    if (responseObject.has("epg_listings")) {
                        JSONArray listings = responseObject.getJSONArray("epg_listings");
                        for (int i = 0; i < listings.length(); i++) {
                            JSONObject listing = listings.getJSONObject(i);
                            listing.getString("id");
                            String start = listing.getString("start");
                            String end = listing.getString("end");
                            String title = listing.getString("title");
                            String startTimestamp = listing.getString("start_timestamp");
                            String stopTimestamp = listing.getString("stop_timestamp");
                            int hasArchive = listing.getInt("has_archive");
                            // Only archived listings are kept: if 2 of 5 listings have has_archive
                            // 1, result gets 2 entries.
                            if (listing.getInt("has_archive") == 1) {
                                ((ArrayList) this.result).add(new CatchUpEntry(start, end, title, startTimestamp, stopTimestamp, hasArchive));
                            }
                        }
                    }
                    return "1";
                } catch (Exception unused) {
                    Random random = Constants.random;
                    return "0";
                }
            case 3:
                try {
                    // Posts to the app's fixed status URL rather than the panel and expects the
                    // status array under a fixed key.
                    JSONArray statusArray = new JSONObject(Constants.postRequest(AppConfig.apiUrl, (RequestBody) obj2)).getJSONArray("BINGE4K_APP");
                    // With several objects, each one overwrites param and result, so the last one
                    // wins; account is set by the last object that carries user_name.
                    for (int i = 0; i < statusArray.length(); i++) {
                        JSONObject status = statusArray.getJSONObject(i);
                        this.param = status.getString("success");
                        this.result = status.getString("MSG");
                        if (status.has("user_name")) {
                            // user_name fills both the second and third arguments. A missing
                            // user_password or dns_base throws, which turns the whole status into
                            // "0".
                            this.account = new ProfileItem("", status.getString("user_name"), status.getString("user_name"),
                                    status.getString("user_password"), status.getString("dns_base"), "xui");
                        }
                    }
                    return "1";
                } catch (Exception unused) {
                    Random random = Constants.random;
                    return "0";
                }
            default:
                ArrayList images = (ArrayList) this.result;
                try {
                    String tmdbId = (String) this.param;
                    // The TMDB key is read from the preferences held in the ActivityDialog's
                    // target.
                    String tmdbKey = ((SharedPreferences) ((ActivityDialog) obj2).target).getString("tmdb_key", "");
                    Random random = Constants.random;
                    // A null id or key skips the request entirely, and the load then ends in the
                    // parse below.
                    if (tmdbId == null || tmdbKey == null) {
                        imagesJson = "";
                    } else {
                        imagesJson = Constants.getRequest(ThemoviedbAPI.getMovieImages(tmdbId), tmdbKey);
                    }
                    JSONObject imagesObject = new JSONObject(imagesJson);
                    // Backdrops are added before posters, and both arrays are required; a missing
                    // posters array throws after backdrops were added, but the status is still
                    // "0".
                    JSONArray backdrops = imagesObject.getJSONArray("backdrops");
                    for (int i = 0; i < backdrops.length(); i++) {
                        JSONObject backdrop = backdrops.getJSONObject(i);
                        images.add(new PosterImage(backdrop.getInt("height"), backdrop.getInt("width"), backdrop.getString("file_path")));
                    }
                    JSONArray posters = imagesObject.getJSONArray("posters");
                    for (int i = 0; i < posters.length(); i++) {
                        JSONObject poster = posters.getJSONObject(i);
                        images.add(new PosterImage(poster.getInt("height"), poster.getInt("width"), poster.getString("file_path")));
                    }
                    return "1";
                } catch (Exception unused) {
                    Random random = Constants.random;
                    return "0";
                }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Each branch undoes the same per-mode casts as doInBackground.
        switch (this.mode) {
            case 0:
                ((SearchCallback) this.source).onResults((String) obj, (ArrayList) this.result);
                return;
            case 1:
                // Logs the status and entry count, then delivers the list to the listener, if one
                // was given, whatever the status.
                StringBuilder builder = a_2.n("LoadEpg onEnd: success=", (String) obj, " epgCount=");
                ArrayList epgEntries = (ArrayList) this.result;
                builder.append(epgEntries != null ? epgEntries.size() : 0);
                Log.d("EPG", builder.toString());
                EpgListener epgListener = (EpgListener) this.param;
                if (epgListener != null) {
                    epgListener.onEpgLoaded(epgEntries);
                    return;
                }
                return;
            case 2:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.param;
                ArrayList catchUpEntries = (ArrayList) this.result;
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) callbackDispatcher.owner;
                // Nothing is touched once the activity is finishing.
                if (catchUpEpgActivity.isFinishing()) {
                    return;
                }
                catchUpEpgActivity.progressDialog.dismiss();
                // A failed load also leaves the list empty, so a failure and "no archived
                // programs" both lead to showEpgList(false).
                if (catchUpEntries.isEmpty()) {
                    catchUpEpgActivity.showEpgList(false);
                    return;
                }
                // The activity's list is replaced rather than appended to, and a ScreenLoadTask
                // with argument 1 is then started for the activity.
                if (!catchUpEpgActivity.epgList.isEmpty()) {
                    catchUpEpgActivity.epgList.clear();
                }
                catchUpEpgActivity.epgList.addAll(catchUpEntries);
                new ScreenLoadTask(catchUpEpgActivity, 1).execute(null);
                return;
            case 3:
                // The account, if any, is delivered before the status result, which carries the
                // success flag and the message text.
                if (this.account != null) {
                    ((SeriesListener) this.source).onAccount(this.account);
                }
                ((SeriesListener) this.source).onStatusResult((String) obj, (String) this.param, (String) this.result);
                return;
            default:
                String status = (String) obj;
                CallbackDispatcher galleryDispatcher = (CallbackDispatcher) this.source;
                ArrayList images = (ArrayList) this.result;
                GalleryActivity galleryActivity = (GalleryActivity) galleryDispatcher.owner;
                // A failure shows the not-connected text, while success with no images shows the
                // no-data text; both end in showResult.
                if (!status.equals("1")) {
                    galleryActivity.errorMessage = galleryActivity.getString(R.string.err_server_not_connected);
                    galleryActivity.showResult();
                    return;
                }
                if (!images.isEmpty()) {
                    // New images are appended to the activity's list, and a fresh adapter over the
                    // whole list replaces the old one.
                    galleryActivity.images.addAll(images);
                    EpgAdapter epgAdapter = new EpgAdapter(galleryActivity.images, new CallbackDispatcher(galleryActivity, 8), 7);
                    galleryActivity.recyclerView.setAdapter(epgAdapter);
                    galleryActivity.recyclerView.scheduleLayoutAnimation();
                    galleryActivity.showResult();
                    return;
                }
                galleryActivity.errorMessage = galleryActivity.getString(R.string.err_no_data_found);
                galleryActivity.showResult();
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground and starts each mode's progress UI.
        switch (this.mode) {
            case 0:
                ((SearchCallback) this.source).onStart();
                return;
            case 1:
                EpgListener epgListener = (EpgListener) this.param;
                if (epgListener != null) {
                    epgListener.onStart();
                    return;
                }
                return;
            case 2:
                ((CatchUpEpgActivity) ((CallbackDispatcher) this.param).owner).progressDialog.show();
                return;
            case 3:
                ((SeriesListener) this.source).onStart();
                return;
            default:
                GalleryActivity galleryActivity = (GalleryActivity) ((CallbackDispatcher) this.source).owner;
                // The progress view appears only for the first load; when images are already
                // shown, the view is left as it is.
                if (galleryActivity.images.isEmpty()) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    galleryActivity.messageView.setVisibility(8);
                    galleryActivity.progressView.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
