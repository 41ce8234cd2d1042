/*
 * Builds a landscape format-settings page with a three-button radio group whose checked button is
 * restored from settings.getSelectedFormat(). The settings object is a local handed straight to
 * the save row's DispatchClickListener (index 1). The back icon and each radio button get a
 * SettingFormatClickListener with indices 0 to 3. The back and home keys are handled in onKeyDown.
 */
package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import app.listeners.SettingFormatClickListener;
import app.listeners.WindowInsetsPadder;
import app.listeners.DispatchClickListener;

import screen.MediaTypeFactory;

import prefs.ActivityDialog;

import selnetor.binge4k.R;

/** Format settings: a choice between three options, saved with the save button. */
public class SettingFormatActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 0;

    /** Selected option: 1 checks rd_2, 2 checks rd_3, anything else rd_1. */
    public int selectedFormat = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_format;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(9));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new SettingFormatClickListener(this, 0));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        ActivityDialog settings = new ActivityDialog(this, 12);
        RadioGroup radioGroup = findViewById(R.id.rg);
        selectedFormat = settings.getSelectedFormat();
        // Values 1 and 2 pick rd_2 and rd_3. Zero, a negative or any larger number falls back to
        // rd_1, so an unknown stored value never leaves the group empty.
        if (selectedFormat == 1) {
            radioGroup.check(R.id.rd_2);
        } else if (selectedFormat == 2) {
            radioGroup.check(R.id.rd_3);
        } else {
            radioGroup.check(R.id.rd_1);
        }

        // Listener indices 1 to 3 follow rd_1 to rd_3 and are one more than the stored value that
        // checks each button; for example, rd_2 is index 2 but value 1.
        findViewById(R.id.rd_1).setOnClickListener(new SettingFormatClickListener(this, 1));
        findViewById(R.id.rd_2).setOnClickListener(new SettingFormatClickListener(this, 2));
        findViewById(R.id.rd_3).setOnClickListener(new SettingFormatClickListener(this, 3));
        findViewById(R.id.ll_btn_save).setOnClickListener(new DispatchClickListener(1, this, settings));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down finishes the page without touching settings, and home closes the side
        // sheet. Other keys go to BaseActivity.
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
