/*
 * Routes a click on one RecyclerView row to the action for that row's list, chosen by actionId.
 * The constructors store the adapter, the row position and actionId, and onClick casts the adapter
 * to the concrete type that actionId implies before reading that adapter's host or callback
 * objects. Depending on the branch, it finds the clicked item's index in a second list, looks up a
 * Runnable by the row's title, or passes the position to the o4.k adapter. Each branch casts
 * without checking, so actionId must match the adapter it is built with.
 */
package app.ui.adapters;

public final class ActionClickListener2 implements android.view.View.OnClickListener {
    // Selects which list's click this listener handles.
    public final int actionId;
    /**
     * Adapter whose row was clicked; onClick casts it to UrlListAdapter for ids 0 and 3,
     * ContentAdapter for ids 1 and 2, and o4.k otherwise.
     */
    public final androidx.recyclerview.widget.RecyclerView.Adapter holder;
    /**
     * Row position captured when the listener is built and not reread at click time, so it must
     * still index the same item when the click arrives.
     */
    public final int position;


    public ActionClickListener2(androidx.recyclerview.widget.RecyclerView.Adapter holder, int position, int actionId) {
        this.actionId = actionId;
        this.holder = holder;
        this.position = position;
    }

    public ActionClickListener2(androidx.recyclerview.widget.RecyclerView.Adapter holder, models.SettingItem menuItem, int position, int actionId) {
        this.actionId = actionId;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View view) {
        int position = this.position;
        int actionId = this.actionId;
        androidx.recyclerview.widget.RecyclerView.Adapter holder = this.holder;
        // Stays -1 when the search in case 0 or case 3 finds no matching entry.
        int i = -1;
        switch (actionId) {
            case 0:
                // Case 0 looks up the clicked row's streamId in the adapter's labels list, so the
                // index passed on is the item's place in labels, not the row position. Example:
                // row 2 holds streamId "55" and labels holds that id at index 7, so selectItem(7)
                // is called.
                app.ui.adapters.UrlListAdapter urlListAdapter = (app.ui.adapters.UrlListAdapter) holder;
                app.listeners.CatchUpLiveClickHandler channelListCallback = (app.listeners.CatchUpLiveClickHandler) urlListAdapter.host;
                java.lang.String str2 = ((app.models.StreamItem) ((java.util.List) urlListAdapter.items).get(position)).streamId;
                java.util.List list = (java.util.List) urlListAdapter.labels;
                for (int i2 = 0; i2 < list.size(); i2++) {
                    // equals is called on the clicked item's id, so that id must be non-null,
                    // while a labels entry with a null id simply never matches.
                    if (str2.equals(((app.models.StreamItem) list.get(i2)).streamId)) {
                        i = i2;
                        break;
                    }
                }
                // The loop breaks at the first match, so duplicate ids resolve to the lowest
                // index; with no match selectItem receives -1.
                channelListCallback.owner.adapter.selectItem(i);
                return;

            case 1:
                // Case 1 handles main menu rows. The callback carries the activity in target, the
                // menu item list in arg1 and a CallbackDispatcher in arg2.
                app.ui.adapters.CallbackHub mainMenuListener = (app.ui.adapters.CallbackHub) ((app.ui.adapters.ContentAdapter) (androidx.recyclerview.widget.RecyclerView.Adapter) holder).callback;
                android.app.Activity activity = (android.app.Activity) mainMenuListener.target;
                java.util.ArrayList arrayList = (java.util.ArrayList) mainMenuListener.arg1;
                app.callback.CallbackDispatcher callbackDispatcher = (app.callback.CallbackDispatcher) mainMenuListener.arg2;
                // The row's title is the lookup key; a null title ends the click with no effect,
                // before any dialog is dismissed.
                java.lang.String str = ((models.SettingItem) arrayList.get(position)).title;
                if (str != null) {
                    // Runs for every non-null title, even one that matches no map entry below.
                    app.dialogs.DialogHelper.dismissDialog();
                    // Maps each localized menu label to its Runnable. The map is rebuilt on each
                    // click, so titles are compared with the current resource strings. If two
                    // resources resolved to the same text, the later put would replace the earlier
                    // entry.
                    java.util.HashMap map = new java.util.HashMap();
                    map.put(activity.getResources().getString(selnetor.binge4k.R.string.profile), new h0.MainMenuAction(activity, 1));
                    map.put(activity.getResources().getString(selnetor.binge4k.R.string.logout), new h0.MainMenuAction(activity, 2));
                    map.put(activity.getResources().getString(selnetor.binge4k.R.string.settings), new h0.MainMenuAction(activity, 3));
                    map.put(activity.getResources().getString(selnetor.binge4k.R.string.download), new h0.MainMenuAction(activity, 4));
                    map.put(activity.getResources().getString(selnetor.binge4k.R.string.menu_live_with_epg), new h0.MainMenuAction(activity, 5));
                    map.put(activity.getResources().getString(selnetor.binge4k.R.string.menu_catch_up), new h0.MainMenuAction(activity, 6));
                    map.put(activity.getResources().getString(selnetor.binge4k.R.string.menu_multiple_screen), new h0.MainMenuAction(activity, 7));
                    // The reload entry is built as a MultiTaskRunnable and, unlike the
                    // MainMenuAction entries, also receives the dispatcher.
                    map.put(activity.getResources().getString(selnetor.binge4k.R.string.reload_data), new app.dispatch.MultiTaskRunnable(29, activity, callbackDispatcher));
                    // A title that matches no key gives null, and the click does nothing further.
                    java.lang.Runnable runnable = (java.lang.Runnable) map.get(str);
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;

            case 2:
                // Case 2 handles settings rows with the same title-to-Runnable lookup as case 1,
                // but with SettingActivity as the target and no dialog dismissal first.
                app.listeners.ItemClickHandler settingsMenuListener = (app.listeners.ItemClickHandler) ((app.ui.adapters.ContentAdapter) (androidx.recyclerview.widget.RecyclerView.Adapter) holder).callback;
                selnetor.binge4k.activity.SettingActivity settingActivity = (selnetor.binge4k.activity.SettingActivity) settingsMenuListener.target;
                java.util.ArrayList arrayList2 = (java.util.ArrayList) settingsMenuListener.items;
                int i3 = selnetor.binge4k.activity.SettingActivity.DEFAULT_CODE;
                java.lang.String str3 = ((models.SettingItem) arrayList2.get(position)).title;
                if (str3 != null) {
                    java.util.HashMap map2 = new java.util.HashMap();
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.wifi_setting), new app.listeners.SettingItemRunnable(settingActivity, 12));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.stream_format), new app.listeners.SettingItemRunnable(settingActivity, 3));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.notifications), new app.listeners.SettingItemRunnable(settingActivity, 4));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.post_notification), new app.listeners.SettingItemRunnable(settingActivity, 5));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.clear_data), new app.listeners.SettingItemRunnable(settingActivity, 6));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.parental_control), new app.listeners.SettingItemRunnable(settingActivity, 7));
                    // This key is a literal rather than a resource string, so a row's title must
                    // equal it exactly whatever the device language.
                    map2.put("Manage Categories", new app.listeners.SettingItemRunnable(settingActivity, 8));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.profile), new app.listeners.SettingItemRunnable(settingActivity, 9));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.speed_test), new app.listeners.SettingItemRunnable(settingActivity, 10));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.multiple_screen), new app.listeners.SettingItemRunnable(settingActivity, 11));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.automation), new app.listeners.SettingItemRunnable(settingActivity, 13));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.time_format), new app.listeners.SettingItemRunnable(settingActivity, 14));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.player_setting), new app.listeners.SettingItemRunnable(settingActivity, 15));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.feedback), new app.listeners.SettingItemRunnable(settingActivity, 16));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.general_setting), new app.listeners.SettingItemRunnable(settingActivity, 17));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.ui), new app.listeners.SettingItemRunnable(settingActivity, 18));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.privacy_policy), new app.listeners.SettingItemRunnable(settingActivity, 0));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.terms_and_conditions), new app.listeners.SettingItemRunnable(settingActivity, 1));
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.about), new app.listeners.SettingItemRunnable(settingActivity, 2));
                    // The only entry in this map that is not bound to settingActivity.
                    map2.put(settingActivity.getResources().getString(selnetor.binge4k.R.string.vpn), new app.listeners.StaticReadRunnable(0));
                    java.lang.Runnable runnable2 = (java.lang.Runnable) map2.get(str3);
                    if (runnable2 != null) {
                        runnable2.run();
                        return;
                    }
                    return;
                }
                return;

            case 3:
                // Case 3 handles local storage rows. The clicked item's path is matched against
                // labels, and the found index is then used on the activity's videos list, so
                // labels and videos must be in the same order for the chosen video to play.
                app.ui.adapters.UrlListAdapter urlListAdapter2 = (app.ui.adapters.UrlListAdapter) holder;
                app.listeners.LocalStorageCallback localStorageCallback = (app.listeners.LocalStorageCallback) urlListAdapter2.extras;
                java.lang.String str4 = ((app.models.PathItem) ((java.util.List) urlListAdapter2.items).get(position)).path;
                java.util.List list2 = (java.util.List) urlListAdapter2.labels;
                for (int i4 = 0; i4 < list2.size(); i4++) {
                    if (str4.equals(((app.models.PathItem) list2.get(i4)).path)) {
                        i = i4;
                        break;
                    }
                }
                selnetor.binge4k.activity.LocalStorageActivity localStorageActivity = localStorageCallback.activity;
                int i5 = selnetor.binge4k.activity.LocalStorageActivity.videoPickerMode;
                localStorageActivity.getClass();
                // Starts ExoPlayerActivity with the local player type and the chosen video's title
                // and path as extras.
                android.content.Intent intent = new android.content.Intent(localStorageActivity, selnetor.binge4k.activity.ExoPlayerActivity.class);
                intent.putExtra("player_type", "local");
                intent.putExtra("video_name", ((app.models.PathItem) localStorageActivity.videos.get(i)).title);
                intent.putExtra("video_url", ((app.models.PathItem) localStorageActivity.videos.get(i)).path);
                localStorageActivity.startActivity(intent);
                return;

            default:
                // Any other actionId treats the holder as o4.k. The q_2.b call is skipped when
                // position equals the adapter's c field, and K.dismiss runs in both cases.
                o4.k trackAdapter = (o4.k) holder;
                o4.q_2 playerControls = trackAdapter.d;
                if (position != trackAdapter.c) {
                    o4.q_2.b(playerControls, trackAdapter.b[position]);
                }
                playerControls.K.dismiss();
                return;
        }
    }
}
