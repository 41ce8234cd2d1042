/*
 * Handles the buttons of the live TV screen, and the action number given at construction picks the
 * behaviour. Action 0 opens category filtering for a result, 1 closes the screen, 2 shows the
 * filter dialog and any other value opens search. Every case works on the same activity passed in
 * at construction.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.net.CookieManager;

import app.dialogs.DialogHelper;

import selnetor.binge4k.activity.FilterCategoriesActivity;
import selnetor.binge4k.activity.LiveTvActivity;
import selnetor.binge4k.activity.SearchActivity;

public final class LiveTvClickListener2 implements View.OnClickListener {
    public final int action;
    public final LiveTvActivity activity;

    public LiveTvClickListener2(LiveTvActivity liveTvActivity, int i) {
        this.action = i;
        this.activity = liveTvActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        LiveTvActivity liveTvActivity = this.activity;
        switch (i) {
            case 0:
                CookieManager cookieManager = LiveTvActivity.COOKIE_MANAGER;
                // Playback is stopped before the category screen opens. The filter result comes
                // back through the activity's launcher, not through startActivity.
                liveTvActivity.stopPlayback();
                Intent intent = new Intent(liveTvActivity, FilterCategoriesActivity.class);
                intent.putExtra("cat_type", "live");
                liveTvActivity.launcher.launch(intent);
                return;
            case 1:
                CookieManager cookieManager2 = LiveTvActivity.COOKIE_MANAGER;
                liveTvActivity.finish();
                return;
            case 2:
                CookieManager cookieManager3 = LiveTvActivity.COOKIE_MANAGER;
                // The dialog is opened with type 1 and reports back through a LiveTvCallbacks
                // bound to this same activity.
                DialogHelper.showFilterDialog(liveTvActivity, 1, new LiveTvCallbacks(liveTvActivity));
                return;
            default:
                CookieManager cookieManager4 = LiveTvActivity.COOKIE_MANAGER;
                liveTvActivity.stopPlayback();
                Intent intent2 = new Intent(liveTvActivity, SearchActivity.class);
                // Playback is stopped before search opens. The search page learns whether the
                // screen shows a playlist: a pageType of "playlist" gives "LivePlaylist", and
                // anything else gives "Live".
                intent2.putExtra("page", liveTvActivity.pageType.equals("playlist") ? "LivePlaylist" : "Live");
                liveTvActivity.startActivity(intent2);
                return;
        }
    }
}
