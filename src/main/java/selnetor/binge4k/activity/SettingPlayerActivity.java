/*
 * Builds a landscape player-settings page with two radio buttons restored from
 * "hardware_decoding": rd_1 when the value is true or unsaved, rd_2 when it is false. The settings
 * object stays local and goes only to the save row's DispatchClickListener (index 3). The back
 * icon and the radio buttons get SettingPlayerClickListener with indices 0, 1 and 2. The back and
 * home keys are handled in onKeyDown.
 */
package selnetor.binge4k.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import app.listeners.SettingPlayerClickListener;
import app.listeners.WindowInsetsPadder;
import app.listeners.DispatchClickListener;

import screen.MediaTypeFactory;

import prefs.ActivityDialog;

import selnetor.binge4k.R;

/** Player settings: hardware or software decoding. */
public class SettingPlayerActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Starts true and is overwritten in onCreate with the stored flag, which also defaults to
     * true.
     */
    public boolean hardwareDecoding = true;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_player;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(12));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new SettingPlayerClickListener(this, 0));
        // On TV boxes the back icon is hidden, leaving the back key handled below.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        ActivityDialog settings = new ActivityDialog(this, 12);
        RadioGroup player = findViewById(R.id.rg);
        hardwareDecoding = ((SharedPreferences) settings.preferences).getBoolean("hardware_decoding", true);
        if (hardwareDecoding) {
            player.check(R.id.rd_1);
        } else {
            player.check(R.id.rd_2);
        }
        findViewById(R.id.rd_1).setOnClickListener(new SettingPlayerClickListener(this, 1));
        findViewById(R.id.rd_2).setOnClickListener(new SettingPlayerClickListener(this, 2));
        findViewById(R.id.ll_btn_save).setOnClickListener(new DispatchClickListener(3, this, settings));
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
