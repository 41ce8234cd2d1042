/*
 * Builds a landscape home screen: onCreate pads the layout to the window insets, sets the theme
 * background, creates the settings and data helpers, and builds three HomeSectionCallback sections
 * with indices 0, 1 and 2, handing them this activity as the click listener. A task is posted for
 * 600 ms after creation, and on TV boxes the live tile takes the focus. Taps go to
 * HomeSectionCallback.openShortcut, while onResume consumes two global AppConfig flags to repaint
 * the date rows or rebuild the screen.
 */
package selnetor.binge4k.activity.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import app.listeners.ActivityActionTask;
import app.listeners.WindowInsetsPadder;
import app.media.AppDataHelper;
import app.ui.callbacks.HomeSectionCallback;
import app.util.Constants;
import config.AppConfig;
import prefs.ActivityDialog;
import theme.ThemeHelper;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.CategoriesActivity;
import selnetor.binge4k.activity.EPGTwoActivity;

/**
 * The Halloween home: live TV, movies and series tiles with their counts and reload rows, and
 * the shortcuts to the guide with a preview (EPGTwo), multiple screen, catch-up (the live groups
 * grid), radio, downloads, notifications, profile, users
 * and settings.
 */
public class HalloweenActivity extends BaseActivity implements View.OnClickListener {

    public static final int INITIAL_STATE = 0;
    public static final int DEFAULT_CODE = 0;
    /**
     * Passed to every section and to each showDate call so they all share one value;
     * RamadanActivity passes 3 where this class passes 1.
     */
    private static final int STATS_KIND = 1;
    public ActivityDialog prefs;
    public AppDataHelper loader;
    public TextView serialsCountText, moviesCountText, liveCountText;
    public HomeSectionCallback live, movies, series;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_themes_halloween;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_ui), new WindowInsetsPadder(27));
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        prefs = new ActivityDialog(this, 12);
        loader = new AppDataHelper(this, 17);
        serialsCountText = findViewById(R.id.tv_total_serials);
        moviesCountText = findViewById(R.id.tv_total_movies);
        liveCountText = findViewById(R.id.tv_total_live);
        Constants.setWifiIcon(findViewById(R.id.iv_wifi), this);

        live = new HomeSectionCallback(this, 0, STATS_KIND);
        movies = new HomeSectionCallback(this, 1, STATS_KIND);
        series = new HomeSectionCallback(this, 2, STATS_KIND);
        HomeSectionCallback.wire(this, live, movies, series, this);
        live.showBackgroundRefresh();
        movies.showBackgroundRefresh();
        series.showBackgroundRefresh();

        // Posted on the main looper, so the task runs on the UI thread 600 ms after creation;
        // RamadanActivity posts code 17 here instead of 16.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionTask(this, 16), 600);
        getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.p0_2(this, 25));
        // On TV boxes the D-pad needs a focused view to start from, so the live tile takes the
        // focus.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.select_live).requestFocus();
        }
    }

    @Override
    public final void onClick(View v) {
        // Unlike RamadanActivity, this call also passes EPGTwoActivity and CategoriesActivity as
        // destinations.
        HomeSectionCallback.openShortcut(this, v, live, EPGTwoActivity.class, CategoriesActivity.class);
    }

    @Override
    public final void onResume() {
        // The flag is global, so it is cleared before the repaint and fires once each time it is
        // set; Boolean.TRUE.equals treats a null flag as not set.
        if (Boolean.TRUE.equals(AppConfig.dateRefresh)) {
            AppConfig.dateRefresh = Boolean.FALSE;
            for (String key : HomeSectionCallback.KEYS) {
                // MovieUiActivity passes DateStore.isDateEmpty for this argument, but here the
                // emptiness argument is null.
                HomeSectionCallback.showDate(this, prefs, key, true, STATS_KIND, null);
            }
        }
        if (Boolean.TRUE.equals(AppConfig.wasRecreated)) {
            AppConfig.wasRecreated = Boolean.FALSE;
            // Clearing the flag before recreate() keeps the new instance's onResume from
            // recreating it again in a loop.
            recreate();
        }
        super.onResume();
    }
}
