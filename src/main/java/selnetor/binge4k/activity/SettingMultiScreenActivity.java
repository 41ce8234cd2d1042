/*
 * Builds a landscape multi-screen settings page with a checkbox loaded from "is_screen" (checked
 * when unsaved) and a preview image chosen from the stored "screen_data" value. The back icon and
 * select button use SettingMultiScreenClickListener with index 0 and 1. The save row's
 * DispatchClickListener (index 2) receives the CheckBox view itself. updateScreenImage reads the
 * preference on every call rather than caching it, so calling it again redraws the preview after
 * the value changes.
 */
package selnetor.binge4k.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import listeners.SettingMultiScreenClickListener;
import app.listeners.WindowInsetsPadder;
import app.listeners.DispatchClickListener;

import screen.MediaTypeFactory;

import prefs.ActivityDialog;

import selnetor.binge4k.R;

/** Multi-screen settings: enable toggle, layout choice and save. */
public class SettingMultiScreenActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Kept as a field because updateScreenImage reads its preferences, so it must be assigned
     * before that method runs.
     */
    public ActivityDialog settings;
    public ImageView screenImage;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_setting_multi_screen;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(11));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new SettingMultiScreenClickListener(this, 0));
        boolean isTvBox = DeviceUtils.isTvBox(this);
        if (isTvBox) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        settings = new ActivityDialog(this, 12);
        screenImage = findViewById(R.id.iv_screen);
        CheckBox cboxScreen = findViewById(R.id.cbox_screen);
        cboxScreen.setChecked(((SharedPreferences) settings.preferences).getBoolean("is_screen", true));
        findViewById(R.id.btn_select).setOnClickListener(new SettingMultiScreenClickListener(this, 1));
        findViewById(R.id.ll_btn_save).setOnClickListener(new DispatchClickListener(2, this, cboxScreen));

        // Called only after screenImage and settings are assigned, since the method uses both.
        updateScreenImage();
        if (isTvBox) {
            // On TV boxes focus starts on the checkbox, as the back icon is hidden.
            cboxScreen.requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down finishes the page and home closes the side sheet. Other keys go to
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

    public final void updateScreenImage() {
        // An unsaved value counts as 5, so a fresh install shows screen_five. Values outside 1 to
        // 5 match no branch and leave whatever image the view already has.
        int sc = ((SharedPreferences) settings.preferences).getInt("screen_data", 5);
        if (sc == 1) {
            screenImage.setImageResource(R.drawable.screen_one);
        } else if (sc == 2) {
            screenImage.setImageResource(R.drawable.screen_two);
        } else if (sc == 3) {
            screenImage.setImageResource(R.drawable.screen_three);
        } else if (sc == 4) {
            screenImage.setImageResource(R.drawable.screen_four);
        } else if (sc == 5) {
            screenImage.setImageResource(R.drawable.screen_five);
        }
    }
}
