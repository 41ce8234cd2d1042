/*
 * Click handler for VibeUIActivity, with the mode picking the action. Modes 0 to 2 switch the
 * pager to the movies, live or series page, 3 opens the grid menu dialog, and any other value
 * opens NotificationsActivity. For the live and series pages it finds the fragment through
 * VibePagerAdapter's tag. It loads that fragment's data on the first visit, or shows the empty
 * view when the category's date key is empty. The menu dialog is stored in the shared
 * DialogHelper.currentDialog field, and item clicks reach a CallbackDispatcher through a
 * CallbackHub.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.utils.DeviceUtils;

import java.util.ArrayList;

import app.callback.CallbackDispatcher;
import app.ui.adapters.CallbackHub;
import app.ui.adapters.ContentAdapter;
import dialogs.DialogClickListener;
import app.dialogs.DialogHelper;
import app.fragments.SeriesHomeFragment;
import app.fragments.LiveHomeFragment;
import models.SettingItem;
import app.storage.ContentInfoHolder;
import store.DateStore;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.NotificationsActivity;
import selnetor.binge4k.activity.ui.VibeUIActivity;

public final class VibeMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final VibeUIActivity activity;

    public VibeMenuClickListener(VibeUIActivity vibeUIActivity, int i) {
        this.mode = i;
        this.activity = vibeUIActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Page 0 holds MovieHomeFragment; no load check is made for it here.
                this.activity.viewPager.setCurrentItem(0);
                return;
            case 1:
                VibeUIActivity vibeUIActivity = this.activity;
                vibeUIActivity.viewPager.setCurrentItem(1);
                // page fragments are tagged with the pager's view id and the page position
                LiveHomeFragment liveFragment = (LiveHomeFragment) vibeUIActivity.getSupportFragmentManager().findFragmentByTag("android:switcher:2131362016:" + vibeUIActivity.viewPager.getCurrentItem());
                // A null fragment means the pager has not created the page yet. The
                // categoriesLoaded flag stops a second load once the live list is in place.
                if (liveFragment != null && !liveFragment.categoriesLoaded) {
                    // A non-empty date_tv lets the fragment load its data; otherwise its empty
                    // view is shown instead.
                    if (!liveFragment.prefHelper.getString("date_tv").isEmpty()) {
                        liveFragment.loadData();
                        return;
                    }
                    liveFragment.emptyView.setVisibility(0);
                    // On TV boxes the empty view takes focus so the remote can reach it.
                    if (DeviceUtils.isTvBox(liveFragment.requireContext())) {
                        liveFragment.emptyView.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                VibeUIActivity vibeUIActivity2 = this.activity;
                vibeUIActivity2.viewPager.setCurrentItem(2);
                SeriesHomeFragment seriesFragment = (SeriesHomeFragment) vibeUIActivity2.getSupportFragmentManager().findFragmentByTag("android:switcher:2131362016:" + vibeUIActivity2.viewPager.getCurrentItem());
                // Same checks as the live page, using isLoaded and the date_series key.
                if (seriesFragment != null && !seriesFragment.isLoaded) {
                    if (!seriesFragment.prefHelper.getString("date_series").isEmpty()) {
                        seriesFragment.loadData();
                        return;
                    }
                    seriesFragment.emptyView.setVisibility(0);
                    if (DeviceUtils.isTvBox(seriesFragment.requireContext())) {
                        seriesFragment.emptyView.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                VibeUIActivity vibeUIActivity3 = this.activity;
                int i = VibeUIActivity.CLASS_INIT;
                // The dispatcher is built before the finishing check and later handed to the
                // menu's CallbackHub.
                CallbackDispatcher actionHandler = new CallbackDispatcher(vibeUIActivity3, 25);
                if (vibeUIActivity3.isFinishing()) {
                    return;
                }
                if (DialogHelper.currentDialog != null) {
                    DialogHelper.currentDialog = null;
                }
                // A new Dialog replaces whatever DialogHelper.currentDialog held, so other code
                // reading that field sees this menu.
                DialogHelper.currentDialog = new Dialog(vibeUIActivity3);
                DialogHelper.currentDialog.requestWindowFeature(1);
                DialogHelper.currentDialog.setContentView(R.layout.dialog_menu);
                DialogHelper.currentDialog.setCancelable(true);
                DialogHelper.currentDialog.findViewById(R.id.ll_close).setOnClickListener(new DialogClickListener(1));
                DialogHelper.currentDialog.findViewById(R.id.ll_dialog).setOnClickListener(new DialogClickListener(2));
                RecyclerView recyclerView = (RecyclerView) DialogHelper.currentDialog.findViewById(R.id.rv_dialog);
                // The items below fill rows of two.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
                gridLayoutManager.setSpanCount(2);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                ArrayList arrayList = new ArrayList();
                // The list passed to ContentAdapter is the same object given to CallbackHub, so
                // item order here is the order the hub sees.
                arrayList.add(new SettingItem(vibeUIActivity3.getResources().getString(R.string.profile), R.drawable.ic_outline_person));
                arrayList.add(new SettingItem(vibeUIActivity3.getResources().getString(R.string.logout), R.drawable.ic_people));
                arrayList.add(new SettingItem(vibeUIActivity3.getResources().getString(R.string.download), R.drawable.iv_downloading));
                arrayList.add(new SettingItem(vibeUIActivity3.getResources().getString(R.string.settings), R.drawable.ic_player_setting));
                new ContentInfoHolder(vibeUIActivity3);
                // date_tv is read directly from this preferences file, not through prefHelper.
                SharedPreferences sharedPreferences = vibeUIActivity3.getSharedPreferences("APPLICATION_ID_sp_binge4k5", 0);
                sharedPreferences.edit();
                // The three live-TV entries appear only when date_tv is set, so the menu has 5
                // items without them and 8 with them.
                if (!sharedPreferences.getString("date_tv", "").isEmpty()) {
                    arrayList.add(new SettingItem(vibeUIActivity3.getResources().getString(R.string.menu_live_with_epg), R.drawable.ic_note));
                    arrayList.add(new SettingItem(vibeUIActivity3.getResources().getString(R.string.menu_catch_up), R.drawable.ic_timer_start));
                    arrayList.add(new SettingItem(vibeUIActivity3.getResources().getString(R.string.menu_multiple_screen), R.drawable.ic_multiple_screen));
                }
                // Reload data is always the last item.
                arrayList.add(new SettingItem(vibeUIActivity3.getResources().getString(R.string.reload_data), R.drawable.ic_reset));
                recyclerView.setAdapter(new ContentAdapter(vibeUIActivity3, arrayList, new CallbackHub(vibeUIActivity3, arrayList, actionHandler, 3)));
                DateStore.setDialogBackground(DialogHelper.currentDialog, android.R.color.transparent);
                DialogHelper.currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                DialogHelper.currentDialog.show();
                // On TV boxes the list takes focus so remote navigation starts inside the menu.
                if (DeviceUtils.isTvBox(vibeUIActivity3)) {
                    recyclerView.requestFocus();
                }
                // The window size is applied after show(); the null check covers a dialog that has
                // no window.
                Window window = DialogHelper.currentDialog.getWindow();
                if (window != null) {
                    window.setLayout(-1, -2);
                }
                return;
            default:
                VibeUIActivity vibeUIActivity4 = this.activity;
                int i10 = VibeUIActivity.CLASS_INIT;
                // Every mode not handled above opens notifications.
                vibeUIActivity4.startActivity(new Intent(vibeUIActivity4, NotificationsActivity.class));
                return;
        }
    }
}
