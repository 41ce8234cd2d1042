/*
 * Builds a landscape settings screen that loads UI switches from stored preferences into
 * checkboxes and hides options ruled out by the login type, the theme or the download permission.
 * It also marks the current theme page among four theme buttons. The checkboxes are handed to
 * SettingsSaveListener on the save row, and the theme buttons get NavClickListener with codes 2 to
 * 5. applyTheme writes a mode and page to the ThemeEngine and then recreates the activity, so
 * onCreate runs again and re-reads every value, including which theme button is highlighted.
 */
package selnetor.binge4k.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.theme.ColorUtils;
import androidx.victortech.theme.ThemeEngine;
import androidx.victortech.utils.DeviceUtils;

import app.listeners.NavClickListener;
import app.listeners.SettingsSaveListener;
import app.listeners.WindowInsetsPadder;

import config.AppConfig;

import screen.MediaTypeFactory;

import prefs.ActivityDialog;

import sidesheet.SideSheetHelper;

import selnetor.binge4k.R;

public class SettingUIActivity extends BaseActivity {
    /**
     * The four theme buttons. When the theme page is 0 to 3, onCreate gives exactly one of them
     * the accent background and white text.
     */
    public TextView tvClassic,tvDarkGrey,tvDark,tvDarkBlue;
    public TextView blurRadiusText;
    /**
     * Starts at 0 and is overwritten in onCreate with settingsManager.getBlurRadius(), the same
     * number shown in blurRadiusText.
     */
    public int blurRadius = 0;
    public ActivityDialog settingsManager;
    public ThemeEngine themeEngine;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_ui;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lock orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Enable Edge-to-Edge
        EdgeToEdge.enable(this);

        // Handle insets with callback
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new WindowInsetsPadder(14));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(SideSheetHelper.getThemeBackground(this));
        themeEngine = new ThemeEngine(this);
        findViewById(R.id.iv_back_page).setOnClickListener(new NavClickListener(this,0));
        // On a device that DeviceUtils reports as a TV box, the back arrow is set GONE, so it
        // takes no space and can neither take focus nor be clicked.
        if (DeviceUtils.isTvBox(this)){
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }
        settingsManager = new ActivityDialog(this, 12);
        CheckBox cboxShimmeringHome = findViewById(R.id.cbox_shimmering_home);
        CheckBox cboxShimmeringDetails = findViewById(R.id.cbox_shimmering_details);
        cboxShimmeringHome.setChecked(settingsManager.isShimmeringHome());
        cboxShimmeringDetails.setChecked(settingsManager.isShimmeringDetails());
        CheckBox cboxCardTitle = findViewById(R.id.cbox_card_title);
        // prefs is cast to SharedPreferences for each read. Every getBoolean here defaults to
        // true, so with no saved values all these checkboxes start checked.
        cboxCardTitle.setChecked(((SharedPreferences) settingsManager.prefs).getBoolean("ui_card_title", true));
        CheckBox cboxCast = findViewById(R.id.cbox_cast);
        cboxCast.setChecked(((SharedPreferences) settingsManager.prefs).getBoolean("ui_cast", true));
        CheckBox cboxDownload = findViewById(R.id.cbox_download);
        cboxDownload.setChecked(((SharedPreferences) settingsManager.prefs).getBoolean("ui_download", true));
        // The download option is hidden when isDownloadAllowed() is false, and it is also hidden
        // for the playlist and single_stream login types further down.
        if (!settingsManager.isDownloadAllowed()){
            cboxDownload.setVisibility(View.GONE);
        }

        //cbox_snow_fall
        int isTheme = ((SharedPreferences) settingsManager.prefs).getInt("is_theme", 3);
        // isTheme defaults to 3 when unset. The snow-fall checkbox is shown only for isTheme 6,
        // but its checked state is loaded from switch_snow_fall (default true) in every case.
        CheckBox cboxSnowFall = findViewById(R.id.cbox_snow_fall);
        cboxSnowFall.setChecked(((SharedPreferences) settingsManager.prefs).getBoolean("switch_snow_fall", true));
        if (isTheme == 6) {
            cboxSnowFall.setVisibility(View.VISIBLE);
        } else {
            cboxSnowFall.setVisibility(View.GONE);
        }
        CheckBox cboxSubtitle = findViewById(R.id.cbox_subtitle);
        CheckBox cboxVr = findViewById(R.id.cbox_vr);
        cboxSubtitle.setChecked(((SharedPreferences) settingsManager.prefs).getBoolean("ui_player_subtitle", true));
        cboxVr.setChecked(((SharedPreferences) settingsManager.prefs).getBoolean("ui_player_vr", true));
        // The blur radius is not a checkbox. Its number is shown as text, and the ll_blur_radius
        // row gets its own NavClickListener with code 1.
        blurRadiusText = findViewById(R.id.tv_blur_radius);
        int defaultBlurRadius = settingsManager.getBlurRadius();
        blurRadius = defaultBlurRadius;
        blurRadiusText.setText(String.valueOf(blurRadius));

        findViewById(R.id.ll_blur_radius).setOnClickListener(new NavClickListener(this,1));
        // All eight checkboxes are passed, including any hidden before or after this point. Hiding
        // a view leaves its checked state as it is, so hidden options still hold the values read
        // from preferences.
        findViewById(R.id.ll_btn_save).setOnClickListener(new SettingsSaveListener(this,
                cboxCardTitle,
                cboxDownload,
                cboxCast,
                cboxShimmeringHome,
                cboxShimmeringDetails,
                cboxSubtitle,
                cboxVr,
                cboxSnowFall));
        // Login type narrows the options. For example, playlist hides shimmering details, cast,
        // download and the blur row, while single_stream hides those plus the card title. Any
        // other type keeps them, subject to the checks above.
        if (settingsManager.getLoginType().equals("playlist")) {
            cboxShimmeringDetails.setVisibility(View.GONE);
            cboxCast.setVisibility(View.GONE);
            cboxDownload.setVisibility(View.GONE);
            findViewById(R.id.ll_blur_radius).setVisibility(View.GONE);
        } else if (settingsManager.getLoginType().equals("single_stream")) {
            cboxShimmeringDetails.setVisibility(View.GONE);
            cboxCast.setVisibility(View.GONE);
            cboxDownload.setVisibility(View.GONE);
            cboxCardTitle.setVisibility(View.GONE);
            findViewById(R.id.ll_blur_radius).setVisibility(View.GONE);
        }



        // The theme row appears for isTheme 1 and 4 through 10 and takes initial focus. For 2, for
        // 3 (the default) or for any other value, it is hidden and focus goes to the card-title
        // checkbox instead.
        if (isTheme == 1 || isTheme == 4 ||
                isTheme == 5 || isTheme == 6 ||
                isTheme == 7 || isTheme == 8 ||
                isTheme == 9 || isTheme == 10) {
            findViewById(R.id.ll_theme).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_theme).requestFocus();
        } else {
            findViewById(R.id.ll_theme).setVisibility(View.GONE);
            findViewById(R.id.cbox_card_title).requestFocus();
        }
        tvClassic = findViewById(R.id.tv_classic);
        tvDarkGrey = findViewById(R.id.tv_dark_grey);
        tvDark = findViewById(R.id.tv_dark);
        tvDarkBlue = findViewById(R.id.tv_dark_blue);
        tvClassic.setOnClickListener(new NavClickListener(this,2));
        tvDarkGrey.setOnClickListener(new NavClickListener(this,3));
        tvDarkBlue.setOnClickListener(new NavClickListener(this,4));
        tvDark.setOnClickListener(new NavClickListener(this,5));

        // Page 0 highlights Classic, 1 Dark, 2 Dark Grey and 3 Dark Blue, an order that differs
        // from the listener codes 2 to 5 above. Any other page leaves all four buttons with their
        // layout defaults.
        int currentTheme = themeEngine.getThemePage();
        if (currentTheme == 0){
            tvClassic.setBackgroundResource(R.drawable.focused_btn_accent);
            tvDarkGrey.setBackgroundResource(R.drawable.focused_save_btn);
            tvDarkBlue.setBackgroundResource(R.drawable.focused_save_btn);
            tvDark.setBackgroundResource(R.drawable.focused_save_btn);
            tvClassic.setTextColor(ColorUtils.colorWhite(this));
            tvDarkGrey.setTextColor(ColorUtils.colorTitle(this));
            tvDarkBlue.setTextColor(ColorUtils.colorTitle(this));
            tvDark.setTextColor(ColorUtils.colorTitle(this));
        } else if (currentTheme == 1){
            tvClassic.setBackgroundResource(R.drawable.focused_save_btn);
            tvDarkGrey.setBackgroundResource(R.drawable.focused_save_btn);
            tvDarkBlue.setBackgroundResource(R.drawable.focused_save_btn);
            tvDark.setBackgroundResource(R.drawable.focused_btn_accent);
            tvClassic.setTextColor(ColorUtils.colorTitle(this));
            tvDarkGrey.setTextColor(ColorUtils.colorTitle(this));
            tvDarkBlue.setTextColor(ColorUtils.colorTitle(this));
            tvDark.setTextColor(ColorUtils.colorWhite(this));
        } else if (currentTheme == 2){
            tvClassic.setBackgroundResource(R.drawable.focused_save_btn);
            tvDarkGrey.setBackgroundResource(R.drawable.focused_btn_accent);
            tvDarkBlue.setBackgroundResource(R.drawable.focused_save_btn);
            tvDark.setBackgroundResource(R.drawable.focused_save_btn);
            tvClassic.setTextColor(ColorUtils.colorTitle(this));
            tvDarkGrey.setTextColor(ColorUtils.colorWhite(this));
            tvDarkBlue.setTextColor(ColorUtils.colorTitle(this));
            tvDark.setTextColor(ColorUtils.colorTitle(this));
        } else if (currentTheme == 3){
            tvClassic.setBackgroundResource(R.drawable.focused_save_btn);
            tvDarkGrey.setBackgroundResource(R.drawable.focused_save_btn);
            tvDarkBlue.setBackgroundResource(R.drawable.focused_btn_accent);
            tvDark.setBackgroundResource(R.drawable.focused_save_btn);
            tvClassic.setTextColor(ColorUtils.colorTitle(this));
            tvDarkGrey.setTextColor(ColorUtils.colorTitle(this));
            tvDarkBlue.setTextColor(ColorUtils.colorWhite(this));
            tvDark.setTextColor(ColorUtils.colorTitle(this));
        }
    }
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    // Stores the chosen theme and rebuilds the screen with it
    public final void applyTheme(Boolean mode,int page) {
        // Mode and page are written before the flag and recreate(), so the recreated instance,
        // which builds its own ThemeEngine and calls getThemePage(), can pick up the new choice.
        themeEngine.setThemeMode(mode);
        themeEngine.setThemePage(page);
        // AppConfig.recreatePending is static, so it outlives this instance across recreate().
        AppConfig.recreatePending = Boolean.TRUE;
        recreate();
    }

}
