/*
 * Builds a landscape settings page that lists clear actions in a two-column RecyclerView grid
 * backed by an EpgAdapter. onCreate creates settings, the FavoritesDatabase, the progress dialog
 * and the item list. It measures the internal plus external cache size once with getDirSize, then
 * calls refreshList, which rebuilds items from that stored size and the source type. Clicks on
 * entries go through a CallbackDispatcher built with this activity. runClearTask shows the
 * progress dialog and posts an m_2 task built from its two strings to the main looper after 500
 * ms; onDestroy closes the database.
 */
package selnetor.binge4k.activity;

import app.callback.CallbackDispatcher;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.emoji2.text.m_2;
import androidx.mediarouter.app.c_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.FormatUtils;

import app.listeners.WindowInsetsPadder;

import app.ui.adapters.EpgAdapter;

import prefs.ActivityDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import models.ClearDataItem;

import app.channels.FavoritesDatabase;

import screen.MediaTypeFactory;

import selnetor.binge4k.R;

/** Clear-data settings: a grid of actions to clear the cache (shown with its size) and, for some source types, stored content and playback progress. */
public class SettingClearDataActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Opened in onCreate and closed in onDestroy, where any close failure is swallowed so
     * super.onDestroy still runs.
     */
    public FavoritesDatabase cacheTask;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public ArrayList items;
    public EpgAdapter adapter;
    public ActivityDialog settings;
    /**
     * Boxed Boolean, so the checks below use Boolean.TRUE.equals, which treats null as false.
     */
    public Boolean tvBox;
    public Boolean clearedChannels = false;
    public Boolean clearedMovies = false;
    public Boolean clearedSeries = false;
    public Boolean clearedPlaybackMovies = false;
    public Boolean clearedPlaybackEpisodes = false;
    /**
     * Formatted text for the combined cache size, measured once in onCreate; refreshList reuses
     * this text rather than measuring again.
     */
    public String cacheSize;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_clear_data;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(8));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        tvBox = DeviceUtils.isTvBox(this);
        findViewById(R.id.iv_back_page).setOnClickListener(new c_2(this, 18));
        if (Boolean.TRUE.equals(tvBox)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        settings = new ActivityDialog(this, 12);
        cacheTask = new FavoritesDatabase(this);
        progressDialog = new ProgressDialog(this);
        items = new ArrayList<>();
        recyclerView = findViewById(R.id.rv);
        // The constructor already sets two columns; setSpanCount repeats the same value.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // getDirSize already returns 0 for a null or unreadable directory, so this catch covers
        // failures in formatting and leaves "0 MB" as the label.
        try {
            cacheSize = FormatUtils.formatFileSize(getDirSize(getCacheDir()) + getDirSize(getExternalCacheDir()));
        } catch (Exception e) {
            cacheSize = "0 MB";
        }

        refreshList();
    }

    @Override
    public final void onDestroy() {
        try {
            cacheTask.close();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    public final void refreshList() {
        // The list is cleared in place, not replaced, so the same ArrayList passed to the adapter
        // on the first call is the one refilled before notifyDataSetChanged.
        if (!items.isEmpty()) {
            items.clear();
        }
        // The cache entry always comes first. With source type "one_ui" or "stream" the grid holds
        // six entries; with any other type it holds only this one.
        items.add(new ClearDataItem(getResources().getString(R.string.clear_cache) + " " + cacheSize, R.drawable.ic_clean_code));

        if (settings.getSourceType().equals("one_ui") || settings.getSourceType().equals("stream")) {
            items.add(new ClearDataItem(getResources().getString(R.string.clear_channels), R.drawable.ic_trash));
            items.add(new ClearDataItem(getResources().getString(R.string.clear_movies), R.drawable.ic_trash));
            items.add(new ClearDataItem(getResources().getString(R.string.clear_series), R.drawable.ic_trash));
            items.add(new ClearDataItem(getResources().getString(R.string.clear_playback_movies), R.drawable.ic_trash));
            items.add(new ClearDataItem(getResources().getString(R.string.clear_playback_episodes), R.drawable.ic_trash));
        }

        // The adapter is built only on the first call, and on TV boxes the grid takes focus then
        // so the remote can move through it. Later calls only redraw.
        if (adapter == null) {
            EpgAdapter epgAdapter = new EpgAdapter(items, new CallbackDispatcher(this, 17), 0);
            adapter = epgAdapter;
            recyclerView.setAdapter(epgAdapter);
            if (Boolean.TRUE.equals(tvBox)) {
                recyclerView.requestFocus();
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public final void runClearTask(String warning, String internet) {
        // An empty warning returns before the dialog opens. Otherwise the dialog shows first and
        // the task runs 500 ms later on the main thread.
        if (warning.isEmpty()) {
            return;
        }
        progressDialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(new m_2(this, warning, internet, 3), 500L);
    }

    /** Total size in bytes of the files below the directory; 0 when it cannot be listed. */
    public static long getDirSize(File file) {
        long size = 0L;
        try {
            // listFiles gives null for a non-directory or unreadable path, and requireNonNull
            // turns that into an exception caught below, so the result is 0. Subdirectories
            // recurse. For example, a folder with a 3072-byte file and a subfolder holding a
            // 2048-byte file totals 5120 bytes.
            File[] files = file.listFiles();
            Objects.requireNonNull(files);
            for (File f : files) {
                if (f != null && f.isDirectory()) {
                    size += getDirSize(f);
                } else if (f != null) {
                    size += f.isFile() ? f.length() : 0L;
                }
            }
        } catch (Exception ignored) {
        }
        return size;
    }

}
