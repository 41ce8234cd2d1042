/*
 * Shows the notifications held in the shared AppConfig.notifications list as a vertical list, or
 * an empty-state placeholder when that list is empty, on a landscape, edge-to-edge screen.
 * onCreate sets up the window, back arrow and RecyclerView, then updateEmptyState switches between
 * list and placeholder by reading the same shared list. The Back key closes the screen and Home is
 * handed to ThemeHelper.
 */
package selnetor.binge4k.activity;

import app.callback.CallbackDispatcher;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.mediarouter.app.c_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.listeners.ActivityInsetsListener;

import screen.MediaTypeFactory;

import app.ui.adapters.EpgAdapter;

import config.AppConfig;

import java.util.ArrayList;

import theme.ThemeHelper;

import androidx.core.view.ViewCompat;

import selnetor.binge4k.R;

public class NotificationsActivity extends BaseActivity {
    public static final int LANDSCAPE_ORIENTATION = 0;
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_notifications;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        // Window insets on the root view are handled by the shared insets listener with code 27.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(27));

        MediaTypeFactory.configureWindow(this);
        MediaTypeFactory.configureSystemBars(this);
        MediaTypeFactory.configureScreen(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));
        // On TV boxes the back arrow is hidden; the remote's Back key, handled in onKeyDown,
        // closes the screen instead.
        findViewById(R.id.iv_back_page).setOnClickListener(new c_2(this, 13));
        if (DeviceUtils.isTvBox(NotificationsActivity.this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        emptyContainer = (FrameLayout) findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        // 1 is LinearLayoutManager.VERTICAL and false keeps normal order, so items stack from top
        // to bottom.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator1 = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator1);

        ArrayList mNotifications = AppConfig.notifications;
        
        // The adapter is only created when there is something to show; both branches then call
        // updateEmptyState so the visibility matches the list.
        if (mNotifications.isEmpty()) {
            updateEmptyState();
        } else {
            EpgAdapter mAdapter = new EpgAdapter(mNotifications, new CallbackDispatcher(NotificationsActivity.this, 11), 5);
            recyclerView.setAdapter(mAdapter);
            updateEmptyState();
        }
    }

    /**
     * Reads the shared list each time it runs, so it reflects any change made since onCreate.
     */
    public final void updateEmptyState() {
        if (AppConfig.notifications.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old placeholders are removed first, so repeated calls never stack more than one
            // empty row.
            emptyContainer.removeAllViews();
            View emptyView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.row_empty, null);
            View emptyMsgSub = emptyView.findViewById(R.id.tv_empty_msg_sub);
            // Only the main empty message is shown; the subtitle is hidden.
            emptyMsgSub.setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // On TV boxes the list takes focus so D-pad navigation starts inside it.
            if (DeviceUtils.isTvBox(NotificationsActivity.this)) {
                recyclerView.requestFocus();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events for Back and Home are consumed; every other key or action goes to
        // the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                ThemeHelper.handleHomeKey(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
