/*
 * Home screen for the Christmas theme, built around three sections (live TV, movies, series). Each
 * section has a stored date key, a status icon and text, a progress bar, a main-thread handler and
 * a tick counter. updateDateView redraws one section from whether its date is empty. Every call to
 * it also starts an ActivityStatsTask that reads the counts again, so onCreate, refreshData and
 * the section loaders all refresh the totals through it. loadTv, loadMovies and loadSeries check
 * the network and then start a StreamSyncTask with a callback that reports back here. canPlay
 * keeps the live-based screens closed until the live list has a date. Background-refresh flags in
 * AppConfig are read once in onCreate, and the date and recreate flags once per onResume.
 */
package selnetor.binge4k.activity.ui;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.NetworkUtils;

import app.callback2.StreamSyncTask;
import app.dialogs.DialogHelper;
import app.listeners.WindowInsetsPadder;
import app.media.AppDataHelper;
import app.ui.callbacks.ActivityStatsTask;
import app.ui.callbacks.ChristmasClickListener;
import app.ui.callbacks.ChristmasLoadCallback;
import app.ui.callbacks.ChristmasProgressRunnable;
import app.ui.callbacks.ChristmasUpdateCallback;
import app.ui.callbacks.ChristmasActionHandler;
import app.ui.callbacks.ChristmasLongClickListener;
import app.ui.callbacks.ChristmasRunnable;
import app.util.Constants;
import config.AppConfig;
import updates.UpdateCheckTask;
import prefs.ActivityDialog;
import store.DateStore;
import theme.ThemeHelper;

import selnetor.binge4k.R;

/**
 * The Christmas home, with falling snow unless switch_snow_fall is off: live TV, movies and
 * series tiles with their counts, reload rows and progress bars, and the shortcuts to EPG,
 * multiple screen, catch-up, radio, downloads, notifications, profile, settings and logout.
 */
public class ChristmasActivity extends BaseActivity {

    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_CODE = 0;
    /**
     * One handler and one counter per section. Each counter is reset to 0 just before its ticker
     * is first posted.
     */
    public final Handler liveHandler = new Handler(Looper.getMainLooper());
    public final Handler movieHandler = new Handler(Looper.getMainLooper());
    public final Handler serialsHandler = new Handler(Looper.getMainLooper());
    public int liveProgressTick = 0;
    public int movieProgressTick = 0;
    public int serialsProgressTick = 0;
    // One settings store, read under the three names the callbacks use.
    public ActivityDialog prefs, prefHelper, dateStore;
    public AppDataHelper loader;
    public ProgressDialog progressDialog;
    public TextView tvAutoRenewText, movieAutoRenewText, seriesAutoRenewText, serialsCountText, moviesCountText, liveCountText;
    public ImageView tvAutoRenewIcon, movieAutoRenewIcon, seriesAutoRenewIcon;
    public ProgressBar liveProgress, movieProgress, serialsProgress;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_themes_christmas;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_ui), new WindowInsetsPadder(25));
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        prefs = prefHelper = dateStore = new ActivityDialog(this, 12);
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
        liveProgress = findViewById(R.id.pb_live_tv);
        movieProgress = findViewById(R.id.pb_movie);
        serialsProgress = findViewById(R.id.pb_serials);
        Constants.setWifiIcon(findViewById(R.id.iv_wifi), this);

        // The download shortcut is hidden when downloads are disabled.
        if (!prefs.isDownloadEnabled()) {
            findViewById(R.id.iv_file_download).setVisibility(View.GONE);
        }
        // Only an explicit FALSE hides radio; a null result leaves the icon visible.
        if (Boolean.FALSE.equals(prefs.isRadioEnabled())) {
            findViewById(R.id.iv_radio).setVisibility(View.GONE);
        }

        // Every view gets its own listener instance, told apart only by the second argument, so
        // changing a number sends that click to a different action.
        findViewById(R.id.select_serials).setOnClickListener(new ChristmasClickListener(this, 0));
        findViewById(R.id.select_epg).setOnClickListener(new ChristmasClickListener(this, 1));
        findViewById(R.id.select_multiple_screen).setOnClickListener(new ChristmasClickListener(this, 2));
        findViewById(R.id.ll_tv_auto_renew).setOnClickListener(new ChristmasClickListener(this, 3));
        findViewById(R.id.iv_notifications).setOnClickListener(new ChristmasClickListener(this, 4));
        findViewById(R.id.ll_movie_auto_renew).setOnClickListener(new ChristmasClickListener(this, 5));
        findViewById(R.id.ll_series_auto_renew).setOnClickListener(new ChristmasClickListener(this, 6));
        findViewById(R.id.select_catch_up).setOnClickListener(new ChristmasClickListener(this, 7));
        findViewById(R.id.iv_radio).setOnClickListener(new ChristmasClickListener(this, 8));
        findViewById(R.id.iv_file_download).setOnClickListener(new ChristmasClickListener(this, 9));
        findViewById(R.id.iv_profile).setOnClickListener(new ChristmasClickListener(this, 10));
        findViewById(R.id.iv_logout).setOnClickListener(new ChristmasClickListener(this, 11));
        findViewById(R.id.iv_settings).setOnClickListener(new ChristmasClickListener(this, 12));
        findViewById(R.id.select_live).setOnClickListener(new ChristmasClickListener(this, 13));
        findViewById(R.id.select_movie).setOnClickListener(new ChristmasClickListener(this, 14));
        // Only the three section tiles react to long presses.
        findViewById(R.id.select_live).setOnLongClickListener(new ChristmasLongClickListener(this, 0));
        findViewById(R.id.select_movie).setOnLongClickListener(new ChristmasLongClickListener(this, 1));
        findViewById(R.id.select_serials).setOnLongClickListener(new ChristmasLongClickListener(this, 2));

        // Initial state of the three sections: a section without a stored date shows the download
        // icon and its overlays. Each call starts its own stats task, so three start here.
        updateDateView(DateStore.isDateEmpty(prefs, "date_tv"), "date_tv", true);
        updateDateView(DateStore.isDateEmpty(prefs, "date_movies"), "date_movies", true);
        updateDateView(DateStore.isDateEmpty(prefs, "date_series"), "date_series", true);

        // A background refresh at start runs the section's bar and stores its date (ticker modes
        // 2, 3 and 4).
        if (AppConfig.liveRefresh.equals("1")) {
            // The flag is reset before anything else, so the refresh runs once per flag setting,
            // even if the screen is later recreated.
            AppConfig.liveRefresh = "0";
            // The section is drawn as empty while its bar runs, and the bar starts at 0 with its
            // tick at 0.
            startRefreshBar(liveProgress, "date_tv");
            liveProgressTick = 0;
            liveHandler.postDelayed(new ChristmasProgressRunnable(this, 2), 10);
        }
        if (AppConfig.movieRefresh.equals("1")) {
            AppConfig.movieRefresh = "0";
            startRefreshBar(movieProgress, "date_movies");
            movieProgressTick = 0;
            movieHandler.postDelayed(new ChristmasProgressRunnable(this, 3), 10);
        }
        if (AppConfig.seriesRefresh.equals("1")) {
            AppConfig.seriesRefresh = "0";
            startRefreshBar(serialsProgress, "date_series");
            serialsProgressTick = 0;
            serialsHandler.postDelayed(new ChristmasProgressRunnable(this, 4), 10);
        }

        // Snow falls unless switch_snow_fall is stored as false; a missing key keeps it on.
        if (!((SharedPreferences) prefs.sharedPreferences).getBoolean("switch_snow_fall", true)) {
            findViewById(R.id.snowfall).setVisibility(View.GONE);
        }

        // Posted 600 ms later, after the first layout has had time to appear.
        new Handler(Looper.getMainLooper()).postDelayed(new ChristmasRunnable(this, 1), 600);

        // The panel is asked once whether a newer build is offered; the callback opens the update
        // dialog.
        if (NetworkUtils.isConnected(this)) {
            new UpdateCheckTask(this, new ChristmasUpdateCallback(this, 0)).execute(null);
        }
        getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.p0_2(this, 25));
        if (DeviceUtils.isTvBox(this)) {
            // On a TV box the live tile takes initial focus so the D-pad starts there.
            findViewById(R.id.select_live).requestFocus();
        }
    }

    /**
     * Shows the bar at zero and forces the section into its empty look (download icon, overlays),
     * whatever date is stored.
     */
    private void startRefreshBar(ProgressBar bar, String key) {
        bar.setVisibility(View.VISIBLE);
        bar.setProgress(0);
        updateDateView(Boolean.TRUE, key, true);
    }

    /**
     * Live screens need the live list: without it the download dialog is offered and false is
     * returned.
     */
    public final boolean canPlay() {
        // A non-empty date_tv is taken as proof that the live list is stored.
        if (!prefs.getDateValue("date_tv").isEmpty()) {
            return true;
        }
        // Instead of opening a screen, the download dialog is shown with its own action handler.
        DialogHelper.showDownloadDialog(this, new ChristmasActionHandler(this, 1));
        return false;
    }

    public final void loadTv() {
        // Each loader checks the network against its own section's bar, so going offline only
        // hides that bar.
        if (isConnected(liveProgress)) {
            new StreamSyncTask(this, new ChristmasLoadCallback(this, 0), 0).execute(null);
        }
    }

    public final void loadMovies() {
        if (isConnected(movieProgress)) {
            new StreamSyncTask(this, new ChristmasUpdateCallback(this, 0), 1).execute(null);
        }
    }

    public final void loadSeries() {
        if (isConnected(serialsProgress)) {
            new StreamSyncTask(this, new ChristmasUpdateCallback(this, 1), 2).execute(null);
        }
    }

    /**
     * The reload methods just call the matching loaders, so both paths behave the same.
     */
    public final void reloadLive() {
        loadTv();
    }

    public final void reloadMovies() {
        loadMovies();
    }

    public final void reloadSeries() {
        loadSeries();
    }

    private boolean isConnected(ProgressBar bar) {
        if (NetworkUtils.isConnected(this)) {
            return true;
        }
        // Offline: the bar is hidden and a toast is shown, and the caller skips starting the sync.
        bar.setVisibility(View.GONE);
        Toasty.makeText(this, Boolean.TRUE, getString(R.string.err_internet_not_connected), 0);
        return false;
    }

    /**
     * A section with no stored date (empty TRUE) shows the download icon and, when showOverlay is
     * true, its overlay; otherwise the reload icon and the "last updated" text. The counts are
     * read again after each call.
     */
    public final void updateDateView(Boolean empty, String key, boolean showOverlay) {
        // A null empty counts as "has data", so the reload icon and date text are shown.
        boolean none = Boolean.TRUE.equals(empty);
        ImageView icon;
        TextView text;
        int[] overlays;
        // Any key other than date_tv or date_movies redraws the series row.
        switch (key) {
            case "date_tv":
                icon = tvAutoRenewIcon;
                text = tvAutoRenewText;
                // The live date also controls the guide, catch-up and multiple screen overlays,
                // since those screens need the live list.
                overlays = new int[]{R.id.vw_live_tv, R.id.vw_live_epg, R.id.vw_catch_up, R.id.vw_multiple_screen};
                break;
            case "date_movies":
                icon = movieAutoRenewIcon;
                text = movieAutoRenewText;
                overlays = new int[]{R.id.vw_movie};
                break;
            default:
                icon = seriesAutoRenewIcon;
                text = seriesAutoRenewText;
                overlays = new int[]{R.id.vw_serials};
                break;
        }
        icon.setImageResource(none ? R.drawable.ic_file_download : R.drawable.ic_repeate);
        // With data, the text is the last_updated string plus the stored date as DateStore formats
        // it.
        text.setText(none ? "" : DateStore.formatLastUpdated(prefs, key, new StringBuilder(getString(R.string.last_updated))));
        // With showOverlay false, the overlays keep their current visibility.
        if (showOverlay) {
            for (int id : overlays) {
                findViewById(id).setVisibility(none ? View.VISIBLE : View.GONE);
            }
        }
        // Started on every call, including the three calls made back to back in onCreate and
        // refreshData.
        new ActivityStatsTask(this, 0).execute(null);
    }

    public final void updateCategoryView(Boolean empty, String key, Boolean showOverlay) {
        // A null showOverlay counts as false.
        updateDateView(empty, key, Boolean.TRUE.equals(showOverlay));
    }

    // The three sections as stored now, with their counts.
    public final void refreshData() {
        updateDateView(DateStore.isDateEmpty(prefs, "date_tv"), "date_tv", true);
        updateDateView(DateStore.isDateEmpty(prefs, "date_movies"), "date_movies", true);
        updateDateView(DateStore.isDateEmpty(prefs, "date_series"), "date_series", true);
    }

    @Override
    public final void onResume() {
        if (Boolean.TRUE.equals(AppConfig.dateRefresh)) {
            AppConfig.dateRefresh = Boolean.FALSE;
            // Posted rather than run directly, so the redraw happens after onResume finishes.
            new Handler(Looper.getMainLooper()).post(new ChristmasRunnable(this, 0));
        }
        if (Boolean.TRUE.equals(AppConfig.wasRecreated)) {
            // The flag is cleared before recreate, so the new instance does not recreate again.
            AppConfig.wasRecreated = Boolean.FALSE;
            recreate();
        }
        super.onResume();
    }
}
