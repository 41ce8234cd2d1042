/*
 * Builds the start screen of selectable login and content options as a two-column grid. Each login
 * option is added only when DateStore.prefEquals accepts its flag in the
 * "APPLICATION_ID_sp_binge4k5" preferences. List users and downloads are always appended, and
 * local storage is appended under its own preference and device check. One list instance is passed
 * to both the EpgAdapter and the ItemClickHandler, so both see the same items in the same order.
 * Back shows an exit dialog rather than closing the screen.
 */
package selnetor.binge4k.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.p0_2;
import androidx.mediarouter.app.c_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.a_2;
import androidx.victortech.utils.DeviceUtils;

import app.listeners.ItemClickHandler;
import app.listeners.WindowInsetsPadder;

import app.ui.adapters.EpgAdapter;

import app.dialogs.DialogHelper;

import androidx.core.view.ViewCompat;

import app.storage.ContentInfoHolder;

import java.util.ArrayList;
import java.util.WeakHashMap;

import models.PlayerOption;

import androidx.recyclerview.widget.DefaultItemAnimator;

import screen.MediaTypeFactory;

import sidesheet.ScreenUtils;

import store.DateStore;

import selnetor.binge4k.R;

public class SelectPlayerActivity extends a_2 {
    public static final int DEFAULT_CODE;
    public static final int SCREEN_ORIENTATION = 0;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final int v() {
        return R.layout.activity_select_player;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
        setRequestedOrientation(0);
        EdgeToEdge.enable(this);
        View view = findViewById(R.id.theme_bg);
        WindowInsetsPadder padder = new WindowInsetsPadder(4);
        ViewCompat.setOnApplyWindowInsetsListener(view, padder);
        MediaTypeFactory.prepareWindow(this);
        MediaTypeFactory.applyDisplayMode(this);
        MediaTypeFactory.applySystemUi(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ScreenUtils.getBackgroundRes(this));
        findViewById(R.id.tv_terms).setOnClickListener(new c_2(this, 16));
        boolean isTvBox = DeviceUtils.isTvBox(this);
        new ContentInfoHolder(this);
        // Mode 0 is Context.MODE_PRIVATE; these preferences hold the select_* and is_local_storage
        // flags read below.
        SharedPreferences sharedPreferences = getSharedPreferences("APPLICATION_ID_sp_binge4k5", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Order of insertion is the order shown in the grid, so moving an add call reorders the
        // options.
        ArrayList arrayList = new ArrayList();
        // The six login options share the same check, differing only in key, icon and label.
        if (DateStore.prefEquals(sharedPreferences, "select_xui", true, true)) {
            arrayList.add(new PlayerOption(R.drawable.ic_folder_connection, getString(R.string.login_with_xtream_codes), false));
        }
        if (DateStore.prefEquals(sharedPreferences, "select_stream", true, true)) {
            arrayList.add(new PlayerOption(R.drawable.ic_mist_line, getString(R.string._1_stream), false));
        }
        if (DateStore.prefEquals(sharedPreferences, "select_playlist", true, true)) {
            arrayList.add(new PlayerOption(R.drawable.ic_play_list, getString(R.string.m3u_playlist), false));
        }
        if (DateStore.prefEquals(sharedPreferences, "select_device_id", true, true)) {
            arrayList.add(new PlayerOption(R.drawable.ic_devices, getString(R.string.login_with_device_id), false));
        }
        if (DateStore.prefEquals(sharedPreferences, "select_activation_code", true, true)) {
            arrayList.add(new PlayerOption(R.drawable.ic_unlock, getString(R.string.login_with_activation_code), false));
        }
        if (DateStore.prefEquals(sharedPreferences, "select_single", true, true)) {
            arrayList.add(new PlayerOption(R.drawable.ic_movie, getString(R.string.play_single_stream), false));
        }
        // The last constructor argument is true for the three items added without a select_* check
        // and false for the six that are gated by one.
        arrayList.add(new PlayerOption(R.drawable.ic_user_octagon, getString(R.string.list_users), true));
        arrayList.add(new PlayerOption(R.drawable.iv_downloading, getString(R.string._downloads), true));
        // is_local_storage defaults to true when the key is absent, yet TV boxes never get this
        // option.
        if (Boolean.TRUE.equals(Boolean.valueOf(sharedPreferences.getBoolean("is_local_storage", true))) && !isTvBox) {
            arrayList.add(new PlayerOption(R.drawable.ic_hard_drive, getString(R.string._local_storage), true));
        }
        // The click handler gets the same arrayList as the adapter, so the items it handles match
        // those shown.
        recyclerView.setAdapter(new EpgAdapter(arrayList, new ItemClickHandler(2, this, arrayList), 6));
        // On TV boxes focus starts on the grid so a remote can navigate it at once.
        if (isTvBox) {
            recyclerView.requestFocus();
        }
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        p0_2 callback2 = new p0_2(this, 10);
        getOnBackPressedDispatcher().addCallback(this, callback2);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Back (key 4 on ACTION_DOWN) opens the exit dialog and consumes the event instead of
        // finishing.
        if (keyEvent.getAction() == 0 && i == 4) {
            DialogHelper.showExitDialog(this);
            return true;
        } else if (keyEvent.getAction() == 0 && i == 3) {
            // Home (key 3) is routed to ScreenUtils.onHomePressed.
            ScreenUtils.onHomePressed(this);
            return true;
        } else {
            return super.onKeyDown(i, keyEvent);
        }
    }
}
