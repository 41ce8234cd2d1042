package selnetor.binge4k.activity.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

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
import app.ui.callbacks.BlackPantherAddListener;
import app.ui.callbacks.DelayedStepTask;
import app.ui.callbacks.HomeSectionCallback;
import app.util.Constants;
import config.AppConfig;
import updates.UpdateCheckTask;
import dialogs.DialogActionListener;
import prefs.ActivityDialog;
import store.DateStore;
import theme.ThemeHelper;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.SeriesActivity;

/**
 * The dark panther home, the default theme: live TV, movies and series tiles with their reload
 * rows and progress bars, and the shortcuts to EPG, multiple screen, catch-up, radio, downloads,
 * notifications, profile, users and settings. Series load through BlackPantherAddListener.
 */
public class BlackPantherActivity extends BaseActivity implements View.OnClickListener, DialogActionListener {

    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_CODE = 0;
    public ActivityDialog dateStore;
    public ProgressDialog loadingDialog;
    // The series bar, its tick and the view its tickers post on.
    public ProgressBar progressBar;
    public int progressValue = DEFAULT_VALUE;
    public View progressView;
    public HomeSectionCallback live, movies;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_themes_black_panther;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_ui), new WindowInsetsPadder(24));
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        dateStore = new ActivityDialog(this, 12);
        loadingDialog = new ProgressDialog(this, Boolean.TRUE);
        progressView = progressBar = findViewById(R.id.pb_serials);
        Constants.setWifiIcon(findViewById(R.id.iv_wifi), this);

        live = new HomeSectionCallback(this, 0, -1);
        movies = new HomeSectionCallback(this, 1, -1);
        HomeSectionCallback.wire(this, live, movies, this, this);
        live.showBackgroundRefresh();
        movies.showBackgroundRefresh();
        // A background refresh at start stored new series: the date is marked and the bar runs to
        // the end.
        boolean refreshed = AppConfig.seriesRefresh.equals("1");
        if (refreshed) {
            AppConfig.seriesRefresh = "0";
            dateStore.markAdded("date_series");
        }
        setDateState(DateStore.isDateEmpty(dateStore, "date_series"), "date_series", true);
        if (refreshed) {
            findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressValue = DEFAULT_VALUE;
            progressBar.setProgress(0);
            progressView.postDelayed(new DelayedStepTask(this, 5), 10L);
        }

        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionTask(this, 14), 600);
        // The panel is asked once whether a newer build is offered; the callback opens the update
        // dialog.
        if (NetworkUtils.isConnected(this)) {
            new UpdateCheckTask(this, new BlackPantherAddListener(this)).execute(null);
        }
        getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.p0_2(this, 25));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.select_live).requestFocus();
        }
    }

    /**
     * The series tile opens the series, or downloads them when nothing is stored yet; its reload
     * row asks before loading again. The other tiles are the shared shortcuts.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id != R.id.select_serials && id != R.id.ll_series_auto_renew) {
            HomeSectionCallback.openShortcut(this, v, live);
        } else if (dateStore.getDateValue("date_series").isEmpty()) {
            loadSeries();
        } else if (id == R.id.ll_series_auto_renew) {
            DialogHelper.showReloadDataDialog(this, "date_series", this);
        } else {
            startActivity(new Intent(this, SeriesActivity.class));
        }
    }

    @Override
    public final void onMenuSelected() {
        loadSeries();
    }

    private void loadSeries() {
        if (!NetworkUtils.isConnected(this)) {
            progressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.err_internet_not_connected), 0);
            return;
        }
        new StreamSyncTask(this, new BlackPantherAddListener(this), 2).execute(null);
    }

    /**
     * A section with no stored date (empty TRUE) shows the download icon and, when showOverlay is
     * true, its overlay; otherwise the reload icon and the "last updated" text.
     */
    public final void setDateState(Boolean empty, String key, boolean showOverlay) {
        HomeSectionCallback.showDate(this, dateStore, key, showOverlay, -1, empty);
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
