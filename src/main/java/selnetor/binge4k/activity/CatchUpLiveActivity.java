/*
 * Landscape screen listing the catch-up items of one category, whose "cat_id" and "cat_name" come
 * from the launching intent. onCreate sets up the window and themed background, hides the back
 * icon on TV boxes, builds the page title, and creates the helpers, an empty items list and a
 * two-column grid. It then starts a ScreenLoadTask with code 2. updateEmptyState switches between
 * the grid and an empty-state row based on items, so it belongs after any change to that list.
 * onDestroy closes a still-showing progress dialog, and onKeyDown maps back and home keys.
 */
package selnetor.binge4k.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.mediarouter.app.c_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.a_2;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;

import app.channels.AdManager;
import app.listeners.ActivityInsetsListener;
import listeners.CatchUpLiveListener;
import app.listeners.ScreenLoadTask;

import app.media.AppDataHelper;

import app.ui.adapters.UrlListAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

import screen.MediaTypeFactory;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;

import selnetor.binge4k.R;

public class CatchUpLiveActivity extends a_2 {

    /**
     * Built in onCreate around a CatchUpLiveListener that holds this activity.
     */
    public AdManager adapter;
    public static final int DEFAULT_VALUE = 0;

    public ProgressDialog progressDialog;
    public AppDataHelper clickHandler;
    
    public ArrayList items;
    public UrlListAdapter loader;

    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;
    /**
     * Replaced in onCreate by the "cat_id" extra, which is null when the intent lacks it.
     */
    public String categoryId = "0";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This method never sets a content view, so every findViewById below relies on the layout
        // being attached by the time this call returns.
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        // Insets go to the theme_bg root after edge-to-edge is enabled, so that view can react to
        // the system bar sizes itself.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(5));

        MediaTypeFactory.applyWindowSettings(this);
        MediaTypeFactory.applyDisplaySettings(this);
        MediaTypeFactory.applyScreenSettings(this);

        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.AppUtils.getThemeBackground(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new c_2(this, 6));

        // On TV boxes the remote's back key, handled in onKeyDown, replaces the on-screen back
        // icon.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        categoryId = getIntent().getStringExtra("cat_id");
        String categoryName = getIntent().getStringExtra("cat_name");

        ((TextView) findViewById(R.id.tv_page_title)).setText(getString(R.string.catch_up_home)
                + " | " + categoryName);

        progressDialog = new ProgressDialog(this);

        clickHandler = new AppDataHelper(this, 17);
        adapter = new AdManager(this, new CatchUpLiveListener(this));
        items = new ArrayList<>();

        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);

        // The span count of 2 is given in the constructor and set again, so both places must
        // change together to alter the column count.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        
        // Created last so the list, grid and empty container exist before loading begins.
        ScreenLoadTask loadTask = new ScreenLoadTask(this, 2);
        loadTask.execute(null);
    }

    @Override
    public final void onDestroy() {
        // Cancelling before super.onDestroy keeps a showing dialog from outliving its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not run as well.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            sidesheet.AppUtils.goHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final int v() {
        return R.layout.activity_catch_up;
    }

    // Shows the list when it has items, otherwise an empty-state view.
    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // On TV boxes focus moves into the grid so D-pad navigation starts on the list.
            if (DeviceUtils.isTvBox(this))
                recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first stops repeated calls from stacking several empty rows.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View emptyView = inflater.inflate(R.layout.row_empty, null);
            // Only the main empty message stays visible.
            emptyView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        }
    }
}
