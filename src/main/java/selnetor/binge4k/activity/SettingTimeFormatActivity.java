/*
 * Builds a landscape page for choosing the clock format, checking rd_2 when settings.isUse24Hour()
 * is true and rd_1 otherwise. The settings object stays local and goes only to the save row's
 * DispatchClickListener (index 4). The back icon and the two radio buttons get
 * SettingTimeFormatClickListener with indices 0, 1 and 2. The back and home keys are handled in
 * onKeyDown.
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

import app.listeners.SettingTimeFormatClickListener;
import app.listeners.WindowInsetsPadder;
import app.listeners.DispatchClickListener;

import screen.MediaTypeFactory;

import prefs.ActivityDialog;

import selnetor.binge4k.R;

/** Time format settings: 12-hour or 24-hour clock. */
public class SettingTimeFormatActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /** True when the 24-hour clock (rd_2) is selected, false for the 12-hour clock (rd_1). */
    public boolean use24Hour = true;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_time_format;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(13));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new SettingTimeFormatClickListener(this, 0));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        ActivityDialog settings = new ActivityDialog(this, 12);
        RadioGroup radioGroup = findViewById(R.id.rg);
        // The field's default of true is replaced here by the stored choice before the group is
        // checked.
        use24Hour = settings.isUse24Hour();
        if (use24Hour) {
            radioGroup.check(R.id.rd_2);
        } else {
            radioGroup.check(R.id.rd_1);
        }
        findViewById(R.id.rd_1).setOnClickListener(new SettingTimeFormatClickListener(this, 1));
        findViewById(R.id.rd_2).setOnClickListener(new SettingTimeFormatClickListener(this, 2));
        // This activity holds settings only in a local, so the save listener is the one place that
        // keeps it after onCreate.
        findViewById(R.id.ll_btn_save).setOnClickListener(new DispatchClickListener(4, this, settings));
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
}
