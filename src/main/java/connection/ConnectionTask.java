/*
 * Runs get_config on a background thread and turns the first object of the BINGE4K_APP array into
 * stored state, in a fixed order: settings, AppConfig fields, the two server tables, then the
 * refused addresses and notifications. doInBackground returns "1" only when every step finished.
 * onPostExecute then either lets the launcher choose its start screen or reports the failure and
 * shows the error. A step that throws stops the rest, but whatever earlier steps wrote stays in
 * place.
 */
package connection;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import androidx.emoji2.text.m_2;

import org.json.JSONArray;
import org.json.JSONObject;

import app.channels.AdManager;
import app.channels.FavoritesDatabase;
import app.models.DnsItem;
import app.util.Constants;
import config.AppConfig;
import model.NotificationItem;
import prefs.ActivityDialog;
import tasks.AsyncTask2;
import updates.UpdateChecker;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.LauncherActivity;

/**
 * The launcher's config load: asks the panel (AppConfig.apiUrl) for get_config and stores what the
 * launcher's gates and the sign-in screens read: the is_* and select_* switches and the TMDB key in
 * the settings, the update offer and ad settings in AppConfig, the server lists in tbl_dns_xui and
 * tbl_dns_stream, the refused addresses and the notifications. Then the launcher picks its screen;
 * when the panel can't be read the launcher's error dialog is shown and the failure logged through
 * the callback.
 */
public final class ConnectionTask extends AsyncTask2 {

    // The switches of the panel's config that are kept in the settings under the same names.
    public static final String[] SWITCHES = {"is_maintenance", "is_apk", "is_vpn", "is_trial", "is_xui_dns",
            "is_stream_dns", "is_local_storage", "select_xui", "select_stream", "select_playlist",
            "select_device_id", "select_activation_code", "select_single", "is_oven"};

    public final LauncherActivity activity;
    public final UpdateChecker callback;

    public ConnectionTask(LauncherActivity activity, UpdateChecker callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object param) {
        try {
            // The body is built by AdManager for the get_config action with four empty arguments,
            // and the reply must parse as a JSON object.
            String response = Constants.postRequest(AppConfig.apiUrl,
                    new AdManager(activity).buildRequest("get_config", "", "", "", ""));
            // getJSONArray and getJSONObject throw when the array is missing or empty, which ends
            // in "0".
            JSONObject config = new JSONObject(response).getJSONArray("BINGE4K_APP").getJSONObject(0);
            // A first object carrying a "success" key counts as a failure, before anything is
            // stored.
            if (config.has("success")) {
                return "0";
            }
            ActivityDialog settings = new ActivityDialog(activity, 12);
            // Nothing written through this editor is kept until apply below, so a throw before
            // then discards all the switch changes.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
            for (String key : SWITCHES) {
                // Only keys present in the reply are written, so a switch the panel leaves out
                // keeps its earlier stored value.
                if (config.has(key)) {
                    editor.putBoolean(key, config.optBoolean(key));
                }
            }
            // The theme is a number: it picks the home (sidesheet.ScreenOpener) and the settings' theme pages.
            if (config.has("is_theme")) {
                // The fallback 3 applies only when the key exists but its value can't be read as a
                // number.
                editor.putInt("is_theme", config.optInt("is_theme", 3));
            }
            // Unlike the switches, this key is always written, so a reply without tmdb_key stores
            // "".
            editor.putString("tmdb_key", config.optString("tmdb_key", ""));
            editor.apply();

            // Missing keys read as false, 0 or "", so each field is overwritten whenever this step
            // runs and never kept from an earlier load; interstitial_interval alone falls back to
            // 1.
            AppConfig.updateEnabled = Boolean.valueOf(config.optBoolean("update_enabled"));
            AppConfig.versionCode = config.optInt("version_code");
            AppConfig.versionName = config.optString("version_name");
            AppConfig.changelog = config.optString("changelog");
            AppConfig.apkUrl = config.optString("apk_url");
            AppConfig.adsEnabled = Boolean.valueOf(config.optBoolean("ads_enabled"));
            AppConfig.adNetwork = config.optString("ad_network");
            AppConfig.admobEnabled = config.optBoolean("admob_enabled");
            AppConfig.bannerAdUnitId = config.optString("banner_ad_unit_id");
            AppConfig.interstitialAdUnitId = config.optString("interstitial_ad_unit_id");
            AppConfig.rewardedAdUnitId = config.optString("rewarded_ad_unit_id");
            AppConfig.interstitialEnabled = config.optBoolean("interstitial_enabled");
            AppConfig.interstitialAdEnabled = config.optBoolean("interstitial_ad_enabled");
            AppConfig.isInterstitialEnabled = config.optBoolean("is_interstitial_enabled");
            AppConfig.interstitialInterval = config.optInt("interstitial_interval", 1);
            AppConfig.detailsNativeAd = config.optBoolean("details_native_ad");
            AppConfig.liveRewardedAd = config.optBoolean("live_rewarded_ad");
            AppConfig.movieRewardedAd = config.optBoolean("movie_rewarded_ad");
            AppConfig.seriesRewardedAd = config.optBoolean("series_rewarded_ad");
            AppConfig.playlistRewardedAd = config.optBoolean("playlist_rewarded_ad");
            AppConfig.localRewardedAd = config.optBoolean("local_rewarded_ad");
            AppConfig.isRewardedLive = config.optBoolean("is_rewarded_live");
            AppConfig.isRewardedMovies = config.optBoolean("is_rewarded_movies");
            AppConfig.isRewardedSeries = config.optBoolean("is_rewarded_series");
            AppConfig.isRewardedCatchUp = config.optBoolean("is_rewarded_catch_up");
            AppConfig.isRewardedDownload = config.optBoolean("is_rewarded_download");
            AppConfig.adFlag1 = config.optBoolean("ad_flag_1");
            AppConfig.adFlag2 = config.optBoolean("ad_flag_2");
            AppConfig.adFlag3 = config.optBoolean("ad_flag_3");
            AppConfig.adFlag4 = config.optBoolean("ad_flag_4");
            AppConfig.adFlag5 = config.optBoolean("ad_flag_5");

            // A missing or non-array dns_xui or dns_stream leaves that table empty.
            SQLiteDatabase db = new FavoritesDatabase(activity).database;
            saveDns(db, "tbl_dns_xui", config.optJSONArray("dns_xui"));
            saveDns(db, "tbl_dns_stream", config.optJSONArray("dns_stream"));

            JSONArray blacklist = config.optJSONArray("blacklist");
            // Cleared first, so a reply without a blacklist array leaves no refused addresses; an
            // entry that is not a JSON object throws, keeping the entries read before it and
            // ending in "0".
            AppConfig.blacklist.clear();
            for (int i = 0; blacklist != null && i < blacklist.length(); i++) {
                JSONObject dns = blacklist.getJSONObject(i);
                AppConfig.blacklist.add(new DnsItem(dns.optString("title"), dns.optString("url")));
            }

            JSONArray notifications = config.optJSONArray("notifications");
            // Same rule as the blacklist: cleared, then refilled in the panel's order.
            AppConfig.notifications.clear();
            for (int i = 0; notifications != null && i < notifications.length(); i++) {
                JSONObject note = notifications.getJSONObject(i);
                AppConfig.notifications.add(new NotificationItem(note.optString("title"), note.optString("subtitle"),
                        note.optString("date"), note.optString("content")));
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    // The panel's list replaces the stored one.
    private static void saveDns(SQLiteDatabase db, String table, JSONArray list) throws Exception {
        // Every row goes before any insert, so a throw midway leaves only the rows inserted so
        // far: a list of three whose second entry is a string leaves one row.
        db.delete(table, null, null);
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject dns = list.getJSONObject(i);
            ContentValues values = new ContentValues();
            values.put("name", dns.optString("title"));
            values.put("url", dns.optString("url"));
            db.insert(table, null, values);
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // A launcher already closing gets neither the next screen nor the error.
        if (activity.isFinishing()) {
            return;
        }
        if ("1".equals(result)) {
            // Only "1" leads on; "0" and any other result take the failure path.
            activity.decideStartScreen();
            return;
        }
        callback.onError("get_config failed at " + AppConfig.apiUrl);
        activity.runOnUiThread(new m_2(activity, activity.getString(R.string.err_server_not_connected),
                activity.getString(R.string.err_connect_net_try), 1));
    }
}
