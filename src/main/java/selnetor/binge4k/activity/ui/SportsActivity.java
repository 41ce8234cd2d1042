/*
 * Builds a landscape home screen with three content areas: live, movies and series. Each area has
 * an auto-renew row, a count label, a shimmer placeholder and a progress bar. onCreate wires the
 * views and click handlers, then passes the stored "date_tv", "date_movies" and "date_series"
 * values to updateDateView, which picks each area's icon, label and cover views. One-shot flags in
 * AppConfig are read and reset here, so a refresh requested elsewhere runs once, on the next
 * create or resume. The three fetch methods check connectivity and then start a StreamSyncTask
 * with type index 0, 1 or 2.
 */
package selnetor.binge4k.activity.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.material.ShimmerEffects;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.NetworkUtils;

import app.listeners.ActivityActionTask;
import app.listeners.ContentLoadTask;

import app.media.AppDataHelper;
import ads.AdsController;

import app.ui.callbacks.ActivityStatsTask;
import app.ui.callbacks.ClickListener;
import app.ui.callbacks.DelayedTask;
import app.ui.callbacks.DialogCallback;
import app.listeners.ActivityInsetsListener;
import app.ui.callbacks.LongClickListener;
import app.ui.callbacks.ResultCallback;
import app.ui.callbacks.SyncCallback;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import prefs.ActivityDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.WeakHashMap;

import app.dialogs.DialogHelper;

import extras.AdExtras;

import app.callback2.PlaylistSyncTask;
import app.callback2.StreamSyncTask;

import permissions.PermissionRequester;

import androidx.core.view.ViewCompat;

import app.channels.AdManager;
import app.channels.FavoritesDatabase;

import store.DateStore;
import screen.MediaTypeFactory;
import config.AppConfig;
import app.util.Constants;
import theme.ThemeHelper;

import app.notification.NotificationServices;
import app.notification.PermissionCallback;

import callbacks.InterstitialLoadCallback;
import callbacks.RewardedLoadCallback;

import selnetor.binge4k.R;

/**
 * Views are looked up once in onCreate, so every view field is null until that runs and must not
 * be read earlier.
 */
public class SportsActivity extends BaseActivity {

    /**
     * Starting value for the tick counters and the progress bars each time an area's refresh
     * begins.
     */
    public static final int INITIAL_STATE = 0;
    /**
     * All three handlers use the main looper, so their posted tasks run on the UI thread; each
     * area has its own handler for its delayed refresh task.
     */
    public final Handler liveHandler = new Handler(Looper.getMainLooper());
    public final Handler movieHandler = new Handler(Looper.getMainLooper());
    public final Handler serialsHandler = new Handler(Looper.getMainLooper());
    /**
     * Tick counters are reset to INITIAL_STATE just before the first delayed task for that area is
     * posted.
     */
    public int liveProgressTick = INITIAL_STATE;
    public int movieProgressTick = INITIAL_STATE;
    public int serialsProgressTick = INITIAL_STATE;
    public ActivityDialog prefs;
    public FavoritesDatabase resourceHandle;
    public AppDataHelper loader;
    public ProgressDialog progressDialog;
    public TextView tvAutoRenewText, movieAutoRenewText, seriesAutoRenewText, serialsCountText, moviesCountText, liveCountText;
    public ImageView tvAutoRenewIcon, movieAutoRenewIcon, seriesAutoRenewIcon;
    public ShimmerEffects liveShimmer, movieShimmer, serialsShimmer;
    public ProgressBar liveProgress, movieProgress, serialsProgress;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_themes_sports;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass runs first, so the layout exists before any findViewById call below.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Edge-to-edge drawing lets content go under the system bars, and the insets listener on
        // the root layout handles the spacing that results.
        androidx.activity.EdgeToEdge.enable(this);

        View mainLayout = findViewById(R.id.theme_ui);
        ActivityInsetsListener insetsListener = new ActivityInsetsListener(1);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, insetsListener);

        MediaTypeFactory.configureWindow(this);
        MediaTypeFactory.configureScreen(this);
        MediaTypeFactory.configureDisplay(this);

        // Picks the background drawable from the current theme through ThemeHelper rather than
        // from the layout.
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        // resourceHandle is opened here and closed in onDestroy, so it stays valid for the whole
        // life of the activity.
        prefs = new ActivityDialog(this, 12);
        resourceHandle = new FavoritesDatabase(this);
        loader = new AppDataHelper(this, 17);
        progressDialog = new ProgressDialog(this, Boolean.TRUE);
        tvAutoRenewText = findViewById(R.id.tv_tv_auto_renew);
        movieAutoRenewText = findViewById(R.id.tv_movie_auto_renew);
        seriesAutoRenewText = findViewById(R.id.tv_series_auto_renew);
        tvAutoRenewIcon = findViewById(R.id.iv_tv_auto_renew);
        movieAutoRenewIcon = findViewById(R.id.iv_movie_auto_renew);
        seriesAutoRenewIcon = findViewById(R.id.iv_series_auto_renew);
        serialsCountText = findViewById(R.id.tv_total_serials);
        moviesCountText = findViewById(R.id.tv_total_movies);
        liveCountText = findViewById(R.id.tv_total_live);

        liveShimmer = findViewById(R.id.shimmer_view_live);
        movieShimmer = findViewById(R.id.shimmer_view_movie);
        serialsShimmer = findViewById(R.id.shimmer_view_serials);

        liveProgress = findViewById(R.id.pb_live_tv);
        movieProgress = findViewById(R.id.pb_movie);
        serialsProgress = findViewById(R.id.pb_serials);

        ImageView wifiIcon = findViewById(R.id.iv_wifi);
        Constants.setWifiIcon(wifiIcon, this);

        TextView appDate = findViewById(R.id.iv_app_date);
        try {
            // Formats the current date in the default locale as weekday abbreviation, day without
            // padding, month abbreviation and four-digit year.
            SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy");
            appDate.setText(formatter.format(Calendar.getInstance().getTime()));
        } catch (Exception e) {
            Random random = Constants.random;
        }

        // The download button is hidden here but still gets a listener below, so it can be
        // restored with setVisibility alone.
        if (!prefs.isDownloadEnabled()) {
            findViewById(R.id.iv_file_download).setVisibility(View.GONE);
        }

        // Only an explicit false hides the radio icon.
        if (Boolean.FALSE.equals(prefs.isRadioEnabled())) {
            findViewById(R.id.iv_radio).setVisibility(View.GONE);
        }

        // One listener class serves every button, and the integer passed with this activity
        // selects the action for each view.
        findViewById(R.id.iv_notifications).setOnClickListener(new ClickListener(this, 5));

        findViewById(R.id.iv_file_download).setOnClickListener(new ClickListener(this, 9));

        findViewById(R.id.iv_profile).setOnClickListener(new ClickListener(this, 10));

        findViewById(R.id.iv_profile_re).setOnClickListener(new ClickListener(this, 11));

        findViewById(R.id.iv_settings).setOnClickListener(new ClickListener(this, 12));

        findViewById(R.id.select_live).setOnClickListener(new ClickListener(this, 13));

        findViewById(R.id.select_movie).setOnClickListener(new ClickListener(this, 14));

        findViewById(R.id.select_serials).setOnClickListener(new ClickListener(this, 0));

        findViewById(R.id.select_epg).setOnClickListener(new ClickListener(this, 1));

        findViewById(R.id.select_multiple_screen).setOnClickListener(new ClickListener(this, 2));

        findViewById(R.id.select_catch_up).setOnClickListener(new ClickListener(this, 7));

        findViewById(R.id.iv_radio).setOnClickListener(new ClickListener(this, 8));

        findViewById(R.id.ll_tv_auto_renew).setOnClickListener(new ClickListener(this, 3));

        findViewById(R.id.ll_movie_auto_renew).setOnClickListener(new ClickListener(this, 4));

        findViewById(R.id.ll_series_auto_renew).setOnClickListener(new ClickListener(this, 6));

        // Only the live, movie and serials tiles also get long-click handlers.
        findViewById(R.id.select_live).setOnLongClickListener(new LongClickListener(this, 0));

        findViewById(R.id.select_movie).setOnLongClickListener(new LongClickListener(this, 1));

        findViewById(R.id.select_serials).setOnLongClickListener(new LongClickListener(this, 2));


        // A true value means no date is stored for the area, and updateDateView shows the download
        // state for it; the movie and series areas check getDateValue(...).isEmpty() directly.
        final Boolean isExpire = DateStore.isDateEmpty(prefs, "date_tv");
        final Boolean loadVw = Boolean.TRUE;
        updateDateView(isExpire, "date_tv", loadVw);
        updateDateView(prefs.getDateValue("date_movies").isEmpty(), "date_movies", loadVw);
        updateDateView(prefs.getDateValue("date_series").isEmpty(), "date_series", loadVw);

        // The playlist sync needs a network connection and uses the stored base URL plus a
        // playlist URL built from the stored username and password.
        if (NetworkUtils.isConnected(this)) {
            new PlaylistSyncTask(new ResultCallback(this, 2), prefs.getBaseUrl(), Constants.buildPlaylistUrl(prefs.getUsername(), prefs.getPassword())).execute(null);
        }

        // The flag is reset to "0" before any work, so the live refresh starts only once per
        // request even if the activity is created again. The progress bar is restarted from zero,
        // the cover views are shown, and a DelayedTask is posted on liveHandler 10 ms later.
        if (AppConfig.liveRefresh.equals("1")) {
            try {
                AppConfig.liveRefresh = "0";
                liveProgress.setVisibility(View.VISIBLE);
                liveProgressTick = INITIAL_STATE;
                liveProgress.setProgress(INITIAL_STATE);
                findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                liveHandler.postDelayed(new DelayedTask(this, 3), 10);

            } catch (Exception e) {
                Random random = Constants.random;
            }

        }

        // Same one-shot pattern as the live area, with movieHandler and the single vw_movie cover
        // view.
        if (AppConfig.movieRefresh.equals("1")) {
            try {
                AppConfig.movieRefresh = "0";
                movieProgress.setVisibility(View.VISIBLE);
                movieProgressTick = INITIAL_STATE;
                movieProgress.setProgress(INITIAL_STATE);
                findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                movieHandler.postDelayed(new DelayedTask(this, 4), 10);

            } catch (Exception e) {
                Random random = Constants.random;
            }
        }

        // Same one-shot pattern for series, posted on serialsHandler.
        if (AppConfig.seriesRefresh.equals("1")) {
            try {
                AppConfig.seriesRefresh = "0";
                serialsProgress.setVisibility(View.VISIBLE);
                serialsProgressTick = INITIAL_STATE;
                serialsProgress.setProgress(INITIAL_STATE);
                findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                serialsHandler.postDelayed(new DelayedTask(this, 5), 10);

            } catch (Exception e) {
                Random random = Constants.random;
            }
        }

        if (NetworkUtils.isConnected(this)) {
            // Sends a "get_poster" request tagged "sports_ui" to fetch remote content for this
            // screen, and only when connected.
            new ContentLoadTask(new SyncCallback(this, 1), new AdManager(this).buildRequest("get_poster", "sports_ui", "", "", "")).execute(null);
        }

        Handler handler = new Handler(Looper.getMainLooper());
        // Posts a one-off action task on the main looper, 600 ms after onCreate returns.
        handler.postDelayed(new ActivityActionTask(this, 18), 600);

        // Ads are loaded only when the device is not detected as a TV box.
        if (!DeviceUtils.isTvBox(this)) {
            new AdsController(this).load();

            // A rewarded ad is loaded if any one of the five ad flags is set, and it uses the
            // application context rather than this activity.
            if (AppConfig.adFlag1 || AppConfig.adFlag2 || AppConfig.adFlag3 || AppConfig.adFlag4 || AppConfig.adFlag5) {
                Context applicationContext = getApplicationContext();
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(applicationContext, AppConfig.rewardedAdUnitId, adRequest, new RewardedLoadCallback());
            }

            // A null interstitialEnabled counts as disabled. The "npa" = "1" extra is the AdMob
            // network extra that asks for non-personalized ads.
            if (Boolean.TRUE.equals(AppConfig.interstitialEnabled)) {
                Context applicationContext = getApplicationContext();
                Bundle extras = AdExtras.create("npa", "1");
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                InterstitialAd.load(applicationContext, AppConfig.interstitialAdUnitId, adRequest, new InterstitialLoadCallback());
            }
        }

        NotificationServices.getNotificationManager().requestPermission(false, new PermissionCallback());

        androidx.fragment.app.p0_2 handleBackPress = new androidx.fragment.app.p0_2(this, 25);
        // Registering with this activity as lifecycle owner ties the back-press callback to the
        // activity's lifecycle, so it is removed when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, handleBackPress);

        if (DeviceUtils.isTvBox(this)) {
            // On TV boxes the live tile takes initial focus, so D-pad navigation starts from a
            // known tile.
            findViewById(R.id.select_live).requestFocus();
        }

        new PermissionRequester((Context) this).request(new ResultCallback(this, 1));
    }


    /**
     * Offline, it hides the live progress bar, shows a toast and returns without starting a task;
     * online, it starts a stream sync with type 0 and a SyncCallback.
     */
    public final void fetchLiveChannels() {
        if (!NetworkUtils.isConnected(this)) {
            liveProgress.setVisibility(View.GONE);
            String message = getString(R.string.err_internet_not_connected);
            Toasty.makeText(this, Boolean.TRUE, message, 0);
            return;
        }

        new StreamSyncTask(this, new SyncCallback(this, 0), 0).execute(null);
    }

    /**
     * Same flow as fetchLiveChannels, with type 1. Unlike the other two areas, the movie result
     * goes to a ResultCallback.
     */
    public final void fetchMovieList() {
        if (!NetworkUtils.isConnected(this)) {
            movieProgress.setVisibility(View.GONE);
            String message = getString(R.string.err_internet_not_connected);
            Toasty.makeText(this, Boolean.TRUE, message, 0);
            return;
        }

        new StreamSyncTask(this, new ResultCallback(this, 0), 1).execute(null);
    }

    /**
     * Same flow as fetchLiveChannels, using type 2 and a SyncCallback with selector 2.
     */
    public final void fetchSeriesList() {
        if (!NetworkUtils.isConnected(this)) {
            serialsProgress.setVisibility(View.GONE);
            String message = getString(R.string.err_internet_not_connected);
            Toasty.makeText(this, Boolean.TRUE, message, 0);
            return;
        }

        new StreamSyncTask(this, new SyncCallback(this, 2), 2).execute(null);
    }

    /**
     * Returns true as soon as a live date is stored. With no date stored, it opens the download
     * dialog and returns false, so the live content is known not to be downloaded yet.
     */
    public final boolean ensureTvDateLoaded() {
        String date = prefs.getDateValue("date_tv");
        if (!date.isEmpty()) {
            return true;
        }

        DialogHelper.showDownloadDialog(this, new DialogCallback(this, 0));
        return false;
    }

    /**
     * loadIcon true means no date is stored. The area then shows the download icon, an empty label
     * and, if loadVw is true, its cover views, and its shimmer is hidden. loadIcon false gives the
     * refresh icon, a "last updated" label, hidden cover views, and a shimmer that shows unless
     * the shimmer preference is false. Example: date_movies stored with shimmer enabled gives
     * ic_repeate, the formatted label, vw_movie GONE and movieShimmer VISIBLE. A null loadIcon is
     * treated as false.
     */
    public final void updateDateView(final Boolean loadIcon, final String key, final Boolean loadVw) {
        // A key matching no case changes no views, but the stats task below still runs; a null key
        // makes the string switch throw NullPointerException.
        switch (key) {
            case "date_tv":

                // The live case also controls the EPG, catch-up and multi-screen covers, because
                // those features depend on the live download.
                tvAutoRenewIcon.setImageResource(Boolean.TRUE.equals(loadIcon)
                        ? R.drawable.ic_file_download
                        : R.drawable.ic_repeate);

                // The label is built by adding the stored date for the key to the localized "last
                // updated" prefix.
                String tvText = Boolean.TRUE.equals(loadIcon)
                        ? ""
                        : DateStore.formatLastUpdated(
                        prefs,
                        key,
                        new StringBuilder(getString(R.string.last_updated))
                );

                tvAutoRenewText.setText(tvText);

                if (Boolean.TRUE.equals(loadVw)) {
                    final int viewState = Boolean.TRUE.equals(loadIcon)
                            ? View.VISIBLE
                            : View.GONE;

                    findViewById(R.id.vw_live_tv).setVisibility(viewState);
                    findViewById(R.id.vw_live_epg).setVisibility(viewState);
                    findViewById(R.id.vw_catch_up).setVisibility(viewState);
                    findViewById(R.id.vw_multiple_screen).setVisibility(viewState);
                }

                // The shimmer is shown only when a date exists and the shimmer preference is not
                // explicitly false.
                if (Boolean.TRUE.equals(loadIcon)
                        || Boolean.FALSE.equals(prefs.isShimmerEnabled())) {

                    liveShimmer.setVisibility(View.GONE);

                } else {
                    liveShimmer.setVisibility(View.VISIBLE);
                }

                break;

            case "date_movies":
                // Mirrors the live case, with only one cover view.
                movieAutoRenewIcon.setImageResource(Boolean.TRUE.equals(loadIcon)
                        ? R.drawable.ic_file_download
                        : R.drawable.ic_repeate);

                String movieDate = Boolean.TRUE.equals(loadIcon)
                        ? ""
                        : DateStore.formatLastUpdated(
                        prefs,
                        key,
                        new StringBuilder(getString(R.string.last_updated))
                );

                movieAutoRenewText.setText(movieDate);

                if (Boolean.TRUE.equals(loadVw)) {
                    final int viewVisibility = Boolean.TRUE.equals(loadIcon)
                            ? View.VISIBLE
                            : View.GONE;

                    findViewById(R.id.vw_movie).setVisibility(viewVisibility);
                }

                if (Boolean.TRUE.equals(loadIcon)
                        || Boolean.FALSE.equals(prefs.isShimmerEnabled())) {

                    movieShimmer.setVisibility(View.GONE);

                } else {
                    movieShimmer.setVisibility(View.VISIBLE);
                }

                break;

            case "date_series":
                // Mirrors the live case for series, with only the vw_serials cover.
                seriesAutoRenewIcon.setImageResource(Boolean.TRUE.equals(loadIcon)
                        ? R.drawable.ic_file_download
                        : R.drawable.ic_repeate);

                String seriesDate = Boolean.TRUE.equals(loadIcon)
                        ? ""
                        : DateStore.formatLastUpdated(
                        prefs,
                        key,
                        new StringBuilder(getString(R.string.last_updated))
                );

                seriesAutoRenewText.setText(seriesDate);

                if (Boolean.TRUE.equals(loadVw)) {
                    final int visibilityState = Boolean.TRUE.equals(loadIcon)
                            ? View.VISIBLE
                            : View.GONE;
                    findViewById(R.id.vw_serials).setVisibility(visibilityState);
                }

                if (Boolean.TRUE.equals(loadIcon)
                        || Boolean.FALSE.equals(prefs.isShimmerEnabled())) {

                    serialsShimmer.setVisibility(View.GONE);

                } else {
                    serialsShimmer.setVisibility(View.VISIBLE);
                }

                break;
        }

        // Starts a new stats task on every call, so the three calls in onCreate or onResume start
        // three tasks.
        new ActivityStatsTask(this, 4).execute(null);

    }

    @Override
    public final void onDestroy() {
        // Exceptions from close are caught, so super.onDestroy always runs afterwards.
        try {
            if (resourceHandle != null) {
                resourceHandle.close();
            }
        } catch (Exception e) {
            Random random = Constants.random;
        }

        super.onDestroy();
    }

    @Override
    public final void onResume() {

        // dateRefresh is cleared before the three updates so they run once per request; a null
        // flag counts as false.
        if (Boolean.TRUE.equals(AppConfig.dateRefresh)) {
            AppConfig.dateRefresh = Boolean.FALSE;
            final Boolean status = Boolean.TRUE.equals(prefs.getDateValue("date_tv").isEmpty());
            final Boolean showVw = Boolean.TRUE;
            updateDateView(status, "date_tv", showVw);
            updateDateView(prefs.getDateValue("date_movies").isEmpty(), "date_movies", showVw);
            updateDateView(prefs.getDateValue("date_series").isEmpty(), "date_series", showVw);
        }

        if (Boolean.TRUE.equals(AppConfig.wasRecreated)) {
            // The flag is reset before recreate(). If it stayed true, the new instance's onResume
            // would see it and recreate again in a loop.
            AppConfig.wasRecreated = Boolean.FALSE;
            recreate();
        }

        // The superclass call comes last, after any view updates or recreate request.
        super.onResume();
    }

}
