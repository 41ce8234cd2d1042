package selnetor.binge4k.activity.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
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
import app.listeners.ActivityActionTask;
import app.listeners.WindowInsetsPadder;
import app.media.AppDataHelper;
import app.ui.callbacks.HomeSectionCallback;
import app.ui.callbacks.VUIActivityListener;
import app.ui.callbacks.VUIProgressRunnable;
import app.ui.callbacks.VuiLoadCallback;
import app.util.Constants;
import config.AppConfig;
import updates.UpdateCheckTask;
import dialogs.DialogActionListener;
import prefs.ActivityDialog;
import store.DateStore;
import theme.ThemeHelper;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.LiveTvActivity;
import selnetor.binge4k.activity.MovieActivity;
import selnetor.binge4k.activity.SeriesActivity;

/**
 * The VUI home: live TV, movies and series tiles with their counts, reload rows and progress
 * bars, and the shortcuts to EPG, multiple screen, catch-up, radio, downloads, notifications,
 * profile, users and settings.
 */
public class VUIActivity extends BaseActivity implements View.OnClickListener, DialogActionListener {

    public static final int INITIAL_STATE = 0;
    private static final int STATS_KIND = 5;
    public final Handler liveHandler = new Handler(Looper.getMainLooper());
    // Each section's tick, its bar, and the view its tickers post on.
    public int liveProgress = INITIAL_STATE, movieProgress = INITIAL_STATE, seriesProgress = INITIAL_STATE;
    public ProgressBar liveProgressBar, movieProgressBar, seriesProgressBar;
    public View liveProgressView, movieProgressView, seriesProgressView;
    // One settings store and one dialog, under the names the callbacks use.
    public ActivityDialog dateStore, prefHelper;
    public ProgressDialog loadingDialog, progressDialog;
    public AppDataHelper loader;
    public TextView serialsCountText, moviesCountText, liveCountText;
    // The section (0 live, 1 movies, 2 series) a confirmed download or reload dialog loads.
    private int dialogSection = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_themes_vui;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_ui), new WindowInsetsPadder(29));
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        dateStore = prefHelper = new ActivityDialog(this, 12);
        loadingDialog = progressDialog = new ProgressDialog(this, Boolean.TRUE);
        loader = new AppDataHelper(this, 17);
        serialsCountText = findViewById(R.id.tv_total_serials);
        moviesCountText = findViewById(R.id.tv_total_movies);
        liveCountText = findViewById(R.id.tv_total_live);
        liveProgressView = liveProgressBar = findViewById(R.id.pb_live_tv);
        movieProgressView = movieProgressBar = findViewById(R.id.pb_movie);
        seriesProgressView = seriesProgressBar = findViewById(R.id.pb_serials);
        Constants.setWifiIcon(findViewById(R.id.iv_wifi), this);

        HomeSectionCallback.wire(this, this, this, this, this);
        setDateState(DateStore.isDateEmpty(dateStore, "date_tv"), "date_tv", true);
        setDateState(DateStore.isDateEmpty(dateStore, "date_movies"), "date_movies", true);
        setDateState(DateStore.isDateEmpty(dateStore, "date_series"), "date_series", true);

        // A background refresh at start runs the section's bar and stores its date (ticker modes
        // 2, 3 and 4).
        if (AppConfig.liveRefresh.equals("1")) {
            AppConfig.liveRefresh = "0";
            startRefreshBar(liveProgressBar, "date_tv");
            liveProgress = INITIAL_STATE;
            liveProgressView.postDelayed(new VUIProgressRunnable(this, 2), 10);
        }
        if (AppConfig.movieRefresh.equals("1")) {
            AppConfig.movieRefresh = "0";
            startRefreshBar(movieProgressBar, "date_movies");
            movieProgress = INITIAL_STATE;
            movieProgressView.postDelayed(new VUIProgressRunnable(this, 3), 10);
        }
        if (AppConfig.seriesRefresh.equals("1")) {
            AppConfig.seriesRefresh = "0";
            startRefreshBar(seriesProgressBar, "date_series");
            seriesProgress = INITIAL_STATE;
            seriesProgressView.postDelayed(new VUIProgressRunnable(this, 4), 10);
        }

        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionTask(this, 19), 600);
        // The panel is asked once whether a newer build is offered; the callback opens the update
        // dialog.
        if (NetworkUtils.isConnected(this)) {
            new UpdateCheckTask(this, new VUIActivityListener(this, 0)).execute(null);
        }
        getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.p0_2(this, 25));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.select_live).requestFocus();
        }
    }

    private void startRefreshBar(ProgressBar bar, String key) {
        bar.setVisibility(View.VISIBLE);
        bar.setProgress(0);
        setDateState(Boolean.TRUE, key, true);
    }

    /**
     * A section's tile opens it, or downloads it when nothing is stored yet; its reload row asks
     * before loading again. The other tiles are the shared shortcuts.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        int section = id == R.id.select_live || id == R.id.ll_tv_auto_renew ? 0
                : id == R.id.select_movie || id == R.id.ll_movie_auto_renew ? 1
                : id == R.id.select_serials || id == R.id.ll_series_auto_renew ? 2 : -1;
        if (section < 0) {
            dialogSection = 0;
            HomeSectionCallback.openShortcut(this, v, this);
            return;
        }
        String key = HomeSectionCallback.KEYS[section];
        if (dateStore.getDateValue(key).isEmpty()) {
            load(section);
        } else if (id == R.id.ll_tv_auto_renew || id == R.id.ll_movie_auto_renew || id == R.id.ll_series_auto_renew) {
            dialogSection = section;
            DialogHelper.showReloadDataDialog(this, key, this);
        } else {
            Intent intent = new Intent(this, section == 0 ? LiveTvActivity.class : section == 1 ? MovieActivity.class : SeriesActivity.class);
            if (section != 2) {
                intent.putExtra("pageType", "online");
            }
            startActivity(intent);
        }
    }

    @Override
    public final void onMenuSelected() {
        load(dialogSection);
    }

    private void load(int section) {
        if (!NetworkUtils.isConnected(this)) {
            (section == 0 ? liveProgressBar : section == 1 ? movieProgressBar : seriesProgressBar).setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.err_internet_not_connected), 0);
            return;
        }
        if (section == 0) {
            new StreamSyncTask(this, new VuiLoadCallback(this, 0), 0).execute(null);
        } else {
            new StreamSyncTask(this, new VUIActivityListener(this, section - 1), section).execute(null);
        }
    }

    /**
     * A section with no stored date (empty TRUE) shows the download icon and, when showOverlay is
     * true, its overlay; otherwise the reload icon and the "last updated" text. The counts are
     * read again after each call.
     */
    public final void setDateState(Boolean empty, String key, boolean showOverlay) {
        HomeSectionCallback.showDate(this, dateStore, key, showOverlay, STATS_KIND, empty);
    }

    public final void updateCategoryView(Boolean empty, String key, Boolean showOverlay) {
        setDateState(empty, key, Boolean.TRUE.equals(showOverlay));
    }

    @Override
    public final void onResume() {
        if (Boolean.TRUE.equals(AppConfig.dateRefresh)) {
            AppConfig.dateRefresh = Boolean.FALSE;
            for (String key : HomeSectionCallback.KEYS) {
                setDateState(DateStore.isDateEmpty(dateStore, key), key, true);
            }
        }
        if (Boolean.TRUE.equals(AppConfig.wasRecreated)) {
            AppConfig.wasRecreated = Boolean.FALSE;
            recreate();
        }
        super.onResume();
    }
}
