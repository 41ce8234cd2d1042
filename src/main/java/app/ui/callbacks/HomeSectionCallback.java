package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.NetworkUtils;

import app.callback2.StreamSyncTask;
import app.dialogs.DialogHelper;
import config.AppConfig;
import dialogs.DialogActionListener;
import listeners.CategoryListener;
import prefs.ActivityDialog;
import store.DateStore;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.CatchUpActivity;
import selnetor.binge4k.activity.DownloadActivity;
import selnetor.binge4k.activity.LiveTvActivity;
import selnetor.binge4k.activity.LiveTvActivityInBackground;
import selnetor.binge4k.activity.MovieActivity;
import selnetor.binge4k.activity.MultipleScreenActivity;
import selnetor.binge4k.activity.NotificationsActivity;
import selnetor.binge4k.activity.ProfileActivity;
import selnetor.binge4k.activity.RadioActivity;
import selnetor.binge4k.activity.SeriesActivity;
import selnetor.binge4k.activity.SettingActivity;
import selnetor.binge4k.activity.UsersListActivity;

/**
 * One content section (type 0 live TV, 1 movies, 2 series) of a home screen that has no listeners
 * of its own (Glossy, Halloween, Ramadan, and the sections of BlackPanther and MovieUi that their
 * listeners leave out). Its tile opens the section or, with nothing stored yet, downloads it
 * through StreamSyncTask; its reload row asks before loading again; its bar runs to the end after
 * a download. statsKind is the home's ActivityStatsTask kind, or -1 for a home without counts.
 */
public final class HomeSectionCallback implements View.OnClickListener, CategoryListener, DialogActionListener, Runnable {
    public static final String[] KEYS = {"date_tv", "date_movies", "date_series"};

    public final BaseActivity home;
    public final int type;
    public final int statsKind;
    public final String key;
    public final ActivityDialog prefs;
    public final ProgressDialog progressDialog;
    public final ProgressBar progressBar;
    public int progressValue = 0;

    public HomeSectionCallback(BaseActivity home, int type, int statsKind) {
        this.home = home;
        this.type = type;
        this.statsKind = statsKind;
        this.key = KEYS[type];
        this.prefs = new ActivityDialog(home, 12);
        this.progressDialog = new ProgressDialog(home, Boolean.TRUE);
        this.progressBar = home.findViewById(type == 0 ? R.id.pb_live_tv : type == 1 ? R.id.pb_movie : R.id.pb_serials);
    }

    public final boolean isLoaded() {
        return !prefs.getDateValue(key).isEmpty();
    }

    public final void load() {
        if (!NetworkUtils.isConnected(home)) {
            progressBar.setVisibility(View.GONE);
            Toasty.makeText(home, Boolean.TRUE, home.getString(R.string.err_internet_not_connected), 0);
            return;
        }
        new StreamSyncTask(home, this, type).execute(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_tv_auto_renew || id == R.id.ll_movie_auto_renew || id == R.id.ll_series_auto_renew) {
            if (isLoaded()) DialogHelper.showReloadDataDialog(home, key, this);
            else load();
            return;
        }
        if (!isLoaded()) {
            load();
            return;
        }
        Intent intent = new Intent(home, type == 0 ? LiveTvActivity.class : type == 1 ? MovieActivity.class : SeriesActivity.class);
        if (type != 2) {
            intent.putExtra("pageType", "online");
        }
        home.startActivity(intent);
    }

    @Override
    public void onMenuSelected() {
        load();
    }

    @Override
    public void onStart() {
        progressDialog.show();
        showDate(home, prefs, key, true, -1, Boolean.TRUE);
        progressBar.setVisibility(View.VISIBLE);
        progressValue = 0;
        progressBar.setProgress(0);
    }

    @Override
    public void onResult(String status, String message) {
        if (home.isFinishing()) {
            return;
        }
        progressDialog.dismiss();
        if (status.equals("1")) {
            prefs.markDateAdded(key);
            showDate(home, prefs, key, false, statsKind, null);
            progressBar.postDelayed(this, 10L);
            Toast.makeText(home, home.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
            return;
        }
        prefs.markDateRemoved(key);
        showDate(home, prefs, key, true, statsKind, null);
        progressBar.setVisibility(View.GONE);
        if (status.equals("3")) {
            Toasty.makeText(home, true, message, 0);
        } else {
            Toast.makeText(home, home.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    // The bar after a download: one step every 10 ms to 100, the section's overlay hidden at 99.
    @Override
    public void run() {
        if (progressValue < 100) {
            progressValue++;
            progressBar.setProgress(progressValue);
            if (progressValue == 99) {
                for (int id : overlays(type)) {
                    home.findViewById(id).setVisibility(View.GONE);
                }
                progressBar.setVisibility(View.GONE);
            }
            progressBar.postDelayed(this, 10L);
        }
    }

    private static int[] overlays(int type) {
        if (type == 0) {
            return new int[]{R.id.vw_live_tv, R.id.vw_live_epg, R.id.vw_catch_up, R.id.vw_multiple_screen};
        }
        return new int[]{type == 1 ? R.id.vw_movie : R.id.vw_serials};
    }

    /**
     * A home's date row for key: with no stored date (or empty TRUE) the download icon and, when
     * showOverlay is true, the section's overlay; otherwise the reload icon and the "last updated"
     * text. The counts are read again when the home has an ActivityStatsTask kind.
     */
    public static void showDate(BaseActivity home, ActivityDialog prefs, String key, boolean showOverlay, int statsKind, Boolean empty) {
        boolean none = empty != null ? empty : DateStore.isDateEmpty(prefs, key);
        int type = key.equals("date_tv") ? 0 : key.equals("date_movies") ? 1 : 2;
        ImageView icon = home.findViewById(type == 0 ? R.id.iv_tv_auto_renew : type == 1 ? R.id.iv_movie_auto_renew : R.id.iv_series_auto_renew);
        TextView text = home.findViewById(type == 0 ? R.id.tv_tv_auto_renew : type == 1 ? R.id.tv_movie_auto_renew : R.id.tv_series_auto_renew);
        icon.setImageResource(none ? R.drawable.ic_file_download : R.drawable.ic_repeate);
        text.setText(none ? "" : DateStore.formatLastUpdated(prefs, key, new StringBuilder(home.getString(R.string.last_updated))));
        if (showOverlay) {
            for (int id : overlays(type)) {
                home.findViewById(id).setVisibility(none ? View.VISIBLE : View.GONE);
            }
        }
        if (statsKind >= 0) {
            new ActivityStatsTask(home, statsKind).execute(null);
        }
    }

    /**
     * The section's date row at start. When the launcher's background update stored new content,
     * the date is marked and the bar runs to the end.
     */
    public final void showBackgroundRefresh() {
        String flag = type == 0 ? AppConfig.liveRefresh : type == 1 ? AppConfig.movieRefresh : AppConfig.seriesRefresh;
        if (flag.equals("1")) {
            if (type == 0) {
                AppConfig.liveRefresh = "0";
            } else if (type == 1) {
                AppConfig.movieRefresh = "0";
            } else {
                AppConfig.seriesRefresh = "0";
            }
            prefs.markDateAdded(key);
            showDate(home, prefs, key, false, statsKind, null);
            for (int id : overlays(type)) {
                home.findViewById(id).setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.VISIBLE);
            progressValue = 0;
            progressBar.setProgress(0);
            progressBar.postDelayed(this, 10L);
            return;
        }
        showDate(home, prefs, key, true, statsKind, null);
    }

    /**
     * Wires a home's tiles: each section's tile and reload row to its listener, the shortcuts to
     * shortcuts; downloads and radio are hidden when the settings turn them off.
     */
    public static void wire(BaseActivity home, View.OnClickListener live, View.OnClickListener movies, View.OnClickListener series, View.OnClickListener shortcuts) {
        ActivityDialog prefs = new ActivityDialog(home, 12);
        if (!prefs.isDownloadEnabled()) {
            home.findViewById(R.id.iv_file_download).setVisibility(View.GONE);
        }
        if (Boolean.FALSE.equals(prefs.isRadioEnabled())) {
            home.findViewById(R.id.iv_radio).setVisibility(View.GONE);
        }
        home.findViewById(R.id.select_live).setOnClickListener(live);
        home.findViewById(R.id.ll_tv_auto_renew).setOnClickListener(live);
        home.findViewById(R.id.select_movie).setOnClickListener(movies);
        home.findViewById(R.id.ll_movie_auto_renew).setOnClickListener(movies);
        home.findViewById(R.id.select_serials).setOnClickListener(series);
        home.findViewById(R.id.ll_series_auto_renew).setOnClickListener(series);
        int[] shortcutIds = {R.id.select_epg, R.id.select_multiple_screen, R.id.select_catch_up, R.id.iv_radio,
                R.id.iv_notifications, R.id.iv_file_download, R.id.iv_profile, R.id.iv_profile_re, R.id.iv_settings};
        for (int id : shortcutIds) {
            home.findViewById(id).setOnClickListener(shortcuts);
        }
    }

    /**
     * The shortcuts every such home shows: EPG, multiple screen, catch-up and radio (without a
     * stored live list the download dialog is offered instead, confirmed to liveDownload),
     * notifications, downloads, profile, users and settings. The EPG tile opens live TV with the
     * guide and the catch-up tile the archive by date, unless the home names its own screens.
     */
    public static void openShortcut(Activity home, View v, DialogActionListener liveDownload) {
        openShortcut(home, v, liveDownload, LiveTvActivityInBackground.class, CatchUpActivity.class);
    }

    public static void openShortcut(Activity home, View v, DialogActionListener liveDownload, Class<?> guide, Class<?> catchUp) {
        int id = v.getId();
        Class<?> screen;
        if (id == R.id.select_epg || id == R.id.select_multiple_screen || id == R.id.select_catch_up || id == R.id.iv_radio) {
            if (new ActivityDialog(home, 12).getDateValue("date_tv").isEmpty()) {
                DialogHelper.showDownloadDialog(home, liveDownload);
                return;
            }
            screen = id == R.id.select_epg ? guide
                    : id == R.id.select_multiple_screen ? MultipleScreenActivity.class
                    : id == R.id.select_catch_up ? catchUp : RadioActivity.class;
        } else if (id == R.id.iv_notifications) {
            screen = NotificationsActivity.class;
        } else if (id == R.id.iv_file_download) {
            screen = DownloadActivity.class;
        } else if (id == R.id.iv_profile) {
            screen = ProfileActivity.class;
        } else if (id == R.id.iv_profile_re) {
            screen = UsersListActivity.class;
        } else {
            screen = SettingActivity.class;
        }
        Intent intent = new Intent(home, screen);
        if (screen == LiveTvActivityInBackground.class) {
            intent.putExtra("pageType", "online");
        } else if (screen == UsersListActivity.class) {
            intent.putExtra("from", "app");
        }
        home.startActivity(intent);
    }
}
