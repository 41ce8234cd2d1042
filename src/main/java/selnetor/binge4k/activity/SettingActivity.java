/*
 * Builds a four-column grid of settings entries, some shown only for certain login modes, device
 * types or preference flags. The login mode comes from an ActivityDialog built with selector 12,
 * and its preferences also gate the VPN entry. One list instance is passed to the ContentAdapter
 * and the ItemClickHandler, so the order of add calls fixes both display order and the items the
 * handler sees. onResume recreates the activity once when AppConfig.recreatePending is set.
 */
package selnetor.binge4k.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.mediarouter.app.c_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.a_2;
import androidx.victortech.utils.DeviceUtils;

import app.listeners.ItemClickHandler;
import app.listeners.WindowInsetsPadder;

import app.ui.adapters.ContentAdapter;

import androidx.core.view.ViewCompat;

import config.AppConfig;

import prefs.ActivityDialog;

import java.util.ArrayList;
import java.util.WeakHashMap;

import models.SettingItem;

import screen.MediaTypeFactory;

import sidesheet.ScreenUtils;

import store.DateStore;

import selnetor.binge4k.R;

public class SettingActivity extends a_2 {
    /**
     * Supplies the login mode and the preferences object that decide which entries appear.
     */
    public ActivityDialog settingsManager;
    public RecyclerView settingsList;
    /**
     * Stored once in onCreate and compared with Boolean.TRUE, so it is read as false if it were
     * ever null.
     */
    public Boolean isTvBox;
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final int v() {
        return R.layout.activity_setting;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
        setRequestedOrientation(0);
        EdgeToEdge.enable(this);
        View view = findViewById(R.id.theme_bg);
        WindowInsetsPadder padder = new WindowInsetsPadder(6);
        ViewCompat.setOnApplyWindowInsetsListener(view, padder);
        MediaTypeFactory.prepareWindow(this);
        MediaTypeFactory.applyDisplayMode(this);
        MediaTypeFactory.applySystemUi(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ScreenUtils.getBackgroundRes(this));
        this.isTvBox = Boolean.valueOf(DeviceUtils.isTvBox(this));
        findViewById(R.id.iv_back_page).setOnClickListener(new c_2(this, 17));
        if (Boolean.TRUE.equals(this.isTvBox)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }
        this.settingsManager = new ActivityDialog(this, 12);
        this.settingsList = (RecyclerView) findViewById(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanCount(4);
        this.settingsList.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off for this grid.
        this.settingsList.setNestedScrollingEnabled(false);
        // Insertion order is the on-screen order; entries without a condition always appear.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SettingItem(getResources().getString(R.string.general_setting), R.drawable.ic_player_setting));
        arrayList.add(new SettingItem(getResources().getString(R.string.ui), R.drawable.ic_pencil_ruler));
        // getLoginMode is called again for each check and must not return null, or equals would
        // throw NullPointerException.
        if (this.settingsManager.getLoginMode().equals("stream") || this.settingsManager.getLoginMode().equals("one_ui")) {
            // Only "stream" and "one_ui" get this entry; for example mode "playlist" skips it but
            // still gets the multiple-screen entry below.
            arrayList.add(new SettingItem(getResources().getString(R.string.stream_format), R.drawable.ic_file_settings));
        }
        // Multiple screen is the one mode-gated entry that also admits "playlist".
        if (this.settingsManager.getLoginMode().equals("stream") || this.settingsManager.getLoginMode().equals("one_ui") || this.settingsManager.getLoginMode().equals("playlist")) {
            arrayList.add(new SettingItem(getResources().getString(R.string.multiple_screen), R.drawable.ic_grid_view));
        }
        arrayList.add(new SettingItem(getResources().getString(R.string.clear_data), R.drawable.ic_clean_code));
        if (this.settingsManager.getLoginMode().equals("stream") || this.settingsManager.getLoginMode().equals("one_ui")) {
            arrayList.add(new SettingItem(getResources().getString(R.string.automation), R.drawable.ic_engineering));
        }
        arrayList.add(new SettingItem(getResources().getString(R.string.player_setting), R.drawable.ic_video_settings));
        arrayList.add(new SettingItem(getResources().getString(R.string.time_format), R.drawable.ic_time));
        arrayList.add(new SettingItem(getResources().getString(R.string.wifi_setting), R.drawable.ic_wifi));
        // Post notification is left out on TV boxes; the general notifications entry below is not.
        if (!DeviceUtils.isTvBox(this)) {
            arrayList.add(new SettingItem(getResources().getString(R.string.post_notification), R.drawable.ic_round_notification));
        }
        arrayList.add(new SettingItem(getResources().getString(R.string.notifications), R.drawable.ic_round_notifications));
        arrayList.add(new SettingItem(getResources().getString(R.string.parental_control), R.drawable.ic_player_lock));
        // This label is a literal string, not a string resource, so it is not localised.
        arrayList.add(new SettingItem("Manage Categories", R.drawable.ic_file_settings));
        if (this.settingsManager.getLoginMode().equals("stream") || this.settingsManager.getLoginMode().equals("one_ui")) {
            arrayList.add(new SettingItem(getResources().getString(R.string.profile), R.drawable.ic_profile));
        }
        // The VPN entry depends on the "is_oven" flag in the manager's preferences.
        if (DateStore.prefEquals((SharedPreferences) this.settingsManager.preferences, "is_oven", false, true)) {
            arrayList.add(new SettingItem(getResources().getString(R.string.vpn), R.drawable.ic_vpn));
        }
        arrayList.add(new SettingItem(getResources().getString(R.string.speed_test), R.drawable.ic_speed));
        // Every login mode except "single_stream" shows feedback.
        if (!this.settingsManager.getLoginMode().equals("single_stream")) {
            arrayList.add(new SettingItem(getResources().getString(R.string.feedback), R.drawable.ic_feedback));
        }
        arrayList.add(new SettingItem(getResources().getString(R.string.privacy_policy), R.drawable.ic_shield_keyhole));
        arrayList.add(new SettingItem(getResources().getString(R.string.terms_and_conditions), R.drawable.ic_todo));
        arrayList.add(new SettingItem(getResources().getString(R.string.about), R.drawable.ic_information));
        // The click handler gets the same list as the adapter, so conditional entries shift the
        // positions of all later items.
        ContentAdapter contentAdapter = new ContentAdapter(this, arrayList, new ItemClickHandler(3, this, arrayList));
        this.settingsList.setAdapter(contentAdapter);
        if (Boolean.TRUE.equals(this.isTvBox)) {
            this.settingsList.requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (keyEvent.getAction() == 0 && i == 4) {
            finish();
            return true;
        } else if (keyEvent.getAction() == 0 && i == 3) {
            ScreenUtils.onHomePressed(this);
            return true;
        } else {
            return super.onKeyDown(i, keyEvent);
        }
    }

    @Override
    public final void onResume() {
        // The flag is cleared before recreate so the new instance's onResume does not recreate
        // again, and wasRecreated records that it happened.
        if (Boolean.TRUE.equals(AppConfig.recreatePending)) {
            AppConfig.recreatePending = false;
            AppConfig.wasRecreated = true;
            recreate();
        }
        super.onResume();
    }
}
