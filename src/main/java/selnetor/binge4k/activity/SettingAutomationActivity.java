/*
 * Builds a landscape, full-screen settings page whose three auto-update checkboxes and interval
 * label are loaded from the shared preferences held by an ActivityDialog. onCreate must create
 * settings before any read of settings.preferences. It then loads addData from "add_data" and
 * prints it as "N Hours". The interval row and the back icon get SettingAutomationClickListener
 * instances told apart by index 1 and 0. The save row's SettingsClickListener receives the three
 * CheckBox views themselves rather than their values. onKeyDown handles the back and home keys,
 * which matters on TV boxes where the back icon is hidden.
 */
package selnetor.binge4k.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import listeners.SettingAutomationClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.WindowInsetsPadder;

import prefs.ActivityDialog;

import screen.MediaTypeFactory;

import selnetor.binge4k.R;

/** Auto-update settings: toggles for live, movies and series, and the update interval in hours. */
public class SettingAutomationActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /** Preference wrapper holding the auto-update flags and the "add_data" interval. */
    public ActivityDialog settings;
    /** Shows the current auto-update interval, e.g. "5 Hours". */
    public TextView tvAutoUpdate;
    /** Current auto-update interval in hours. */
    public int addData = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_automation;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(7));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));
        findViewById(R.id.iv_back_page).setOnClickListener(new SettingAutomationClickListener(this, 0));
        boolean isTvBox = DeviceUtils.isTvBox(this);
        // On TV boxes the back icon is removed, so the remote's back key, caught in onKeyDown, is
        // the way out. isTvBox is kept in a local so the same test can set focus at the end of
        // onCreate.
        if (isTvBox) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        settings = new ActivityDialog(this, 12);
        tvAutoUpdate = findViewById(R.id.tv_auto_update);
        CheckBox cboxLive = findViewById(R.id.cbox_auto_update_live);
        // Each toggle is checked when its key has never been saved, so a fresh install starts with
        // live, movies and series all enabled.
        cboxLive.setChecked(((SharedPreferences) settings.preferences).getBoolean("auto_update_live", true));
        CheckBox cboxMovie = findViewById(R.id.cbox_auto_update_movies);
        cboxMovie.setChecked(((SharedPreferences) settings.preferences).getBoolean("auto_update_movies", true));
        CheckBox cboxSeries = findViewById(R.id.cbox_auto_update_series);
        cboxSeries.setChecked(((SharedPreferences) settings.preferences).getBoolean("auto_update_series", true));
        // Stored in the public field, not a local; with nothing saved the value is 5 and the label
        // below reads "5 Hours".
        addData = ((SharedPreferences) settings.preferences).getInt("add_data", 5);
        findViewById(R.id.ll_auto_update).setOnClickListener(new SettingAutomationClickListener(this, 1));
        findViewById(R.id.ll_btn_save).setOnClickListener(new SettingsClickListener(this, cboxLive, cboxMovie, cboxSeries, 0));
        tvAutoUpdate.setText(addData + " Hours");
        if (isTvBox) {
            // Focus goes to the first checkbox so the D-pad has a starting point once the back
            // icon is gone.
            findViewById(R.id.cbox_auto_update_live).requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches require ACTION_DOWN: back finishes this page and home closes the side
        // sheet, each returning true to consume the event. Every other key falls through to
        // BaseActivity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            sidesheet.SideSheetHelper.closeSideSheet(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
