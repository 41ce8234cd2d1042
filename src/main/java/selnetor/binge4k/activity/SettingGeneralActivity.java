/*
 * Builds a landscape general-settings page from two preference stores. Most toggles, the user
 * agent and both recently-watched limits come from settings, while category order comes from
 * appDataHelper.primary. The limits are copied into movieLimit and liveLimit and shown through
 * updateLimitLabels, which must run after both text views are found. The source type then hides
 * rows that do not apply. The save row's SettingGeneralSaveListener receives the EditText and all
 * four CheckBox views.
 */
package selnetor.binge4k.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import listeners.SettingGeneralClickListener;
import app.listeners.SettingGeneralSaveListener;
import app.listeners.WindowInsetsPadder;

import app.media.AppDataHelper;

import screen.MediaTypeFactory;

import prefs.ActivityDialog;

import selnetor.binge4k.R;

/** General settings: autoplay, category order, splash audio, auto start, user agent and recently-watched limits. */
public class SettingGeneralActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /** Preference wrapper for the general settings. */
    public ActivityDialog settings;
    /** Preference helper holding "is_categories_order". */
    public AppDataHelper appDataHelper;
    /** Number of recently watched movies to keep. */
    public int movieLimit = 0;

    /**
     * Shows movieLimit; it is found in onCreate before updateLimitLabels writes to it.
     */
    public TextView movieLimitText;
    /** Shows the live-channel limit. */
    public TextView liveLimitText;
    /** Number of recently watched live channels to keep. */
    public int liveLimit = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_general;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(10));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new SettingGeneralClickListener(this, 0));
        boolean isTvBox = DeviceUtils.isTvBox(this);
        if (isTvBox) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        settings = new ActivityDialog(this, 12);
        appDataHelper = new AppDataHelper(this, 17);
        movieLimitText = findViewById(R.id.tv_add_recently_movie);
        liveLimitText = findViewById(R.id.tv_add_recently_live);
        CheckBox cboxAutoplayEpg = findViewById(R.id.cbox_autoplay_episode);
        // When never saved, autoplay starts unchecked while splash audio and auto start start
        // checked.
        cboxAutoplayEpg.setChecked(((SharedPreferences) settings.preferences).getBoolean("is_autoplay_epg", false));
        CheckBox cboxCatReverse = findViewById(R.id.cbox_cat_reverse);
        // Read from appDataHelper.primary rather than settings; unchecked when never saved.
        cboxCatReverse.setChecked(((SharedPreferences) appDataHelper.primary).getBoolean("is_categories_order", false));
        CheckBox cboxSplashAudio = findViewById(R.id.cbox_splash_audio);
        cboxSplashAudio.setChecked(((SharedPreferences) settings.preferences).getBoolean("splash_audio", true));
        CheckBox cboxAutoStart = findViewById(R.id.cbox_auto_start);
        cboxAutoStart.setChecked(((SharedPreferences) settings.preferences).getBoolean("auto_start", true));
        EditText userAgent = findViewById(R.id.et_agent);
        // Filled with the stored agent, or this fixed text when none was saved; the save listener
        // reads the EditText as it stands at click time.
        userAgent.setText(((SharedPreferences) settings.preferences).getString("agent_name", "Binge4k LibVLC/3.0.18"));

        // Both limits default to 20, so a fresh install shows 20 in each label.
        movieLimit = ((SharedPreferences) settings.preferences).getInt("movie_limit", 20);
        liveLimit = ((SharedPreferences) settings.preferences).getInt("live_limit", 20);
        // Runs before any rows are hidden, so hidden labels still hold their values.
        updateLimitLabels();

        // For "playlist" both recently-watched rows and the autoplay box are hidden, and
        // "single_stream" hides those and the category-order box too. Any other type keeps every
        // row visible. Hidden views are still passed to the save listener with the state loaded
        // above.
        if (settings.getSourceType().equals("playlist")) {
            findViewById(R.id.ll_recently_movie).setVisibility(View.GONE);
            findViewById(R.id.ll_recently_live).setVisibility(View.GONE);
            cboxAutoplayEpg.setVisibility(View.GONE);
        } else if (settings.getSourceType().equals("single_stream")) {
            findViewById(R.id.ll_recently_movie).setVisibility(View.GONE);
            findViewById(R.id.ll_recently_live).setVisibility(View.GONE);
            cboxAutoplayEpg.setVisibility(View.GONE);
            cboxCatReverse.setVisibility(View.GONE);
        }

        // Indices 1 and 2 tell the movie and live rows apart; index 0 is the back icon.
        findViewById(R.id.ll_recently_movie).setOnClickListener(new SettingGeneralClickListener(this, 1));
        findViewById(R.id.ll_recently_live).setOnClickListener(new SettingGeneralClickListener(this, 2));
        findViewById(R.id.ll_btn_save).setOnClickListener(new SettingGeneralSaveListener(this, userAgent, cboxAutoplayEpg, cboxCatReverse, cboxSplashAudio, cboxAutoStart));
        if (isTvBox) {
            // On TV boxes focus starts on the autoplay checkbox.
            findViewById(R.id.cbox_autoplay_episode).requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down finishes the page and home closes the side sheet, both consuming the
        // event. Other keys go to BaseActivity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            sidesheet.SideSheetHelper.closeSideSheet(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the current field values as plain numbers. Call it again after changing either limit
     * so the labels match.
     */
    public final void updateLimitLabels() {
        movieLimitText.setText(String.valueOf(movieLimit));
        liveLimitText.setText(String.valueOf(liveLimit));
    }
}
