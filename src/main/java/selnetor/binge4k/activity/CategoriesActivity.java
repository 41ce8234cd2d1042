/*
 * Landscape screen showing a two-column grid of categories. onCreate locks orientation, applies
 * edge-to-edge insets and window settings, and sets the themed background. It hides the back icon
 * on TV boxes, then creates the progress dialog, helper objects, the items list and the grid. Last
 * it starts a ScreenLoadTask with code 3. updateEmptyState reads items to choose between the grid
 * and an inflated empty row, so it must run after that list changes. Back finishes the screen and
 * home goes through AppUtils.goHome.
 */
package selnetor.binge4k.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.mediarouter.app.c_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.a_2;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;

import app.channels.AdManager;
import app.listeners.ActivityInsetsListener;
import listeners.CategoriesListener;
import app.listeners.ScreenLoadTask;

import app.media.AppDataHelper;

import app.ui.adapters.CatchUpCategoryAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

import screen.MediaTypeFactory;

import prefs.ActivityDialog;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;

import selnetor.binge4k.R;

public class CategoriesActivity extends a_2 {

    /**
     * Wraps a CategoriesListener bound to this activity; created in onCreate.
     */
    public AdManager adapter;
    public static final int DEFAULT_VALUE = 0;

    public ProgressDialog progressDialog;
    public AppDataHelper clickHandler;
    
    /**
     * Constructed with this activity and code 12, the same arguments the details screen uses for
     * its repository.
     */
    public ActivityDialog dataLoader;

    public ArrayList items;
    public RecyclerView recyclerView;
    public CatchUpCategoryAdapter controller;

    public FrameLayout emptyContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Views are looked up right after this call without any setContentView here, so the layout
        // must already be in place when it returns.
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        // The listener is attached to theme_bg, the root that also receives the themed background
        // below.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(6));

        MediaTypeFactory.applyWindowSettings(this);
        MediaTypeFactory.applyDisplaySettings(this);
        MediaTypeFactory.applyScreenSettings(this);

        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.AppUtils.getThemeBackground(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new c_2(this, 7));

        // TV boxes navigate back with the remote key handled in onKeyDown, so the touch icon is
        // removed.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(this);

        clickHandler = new AppDataHelper(this, 17);
        dataLoader = new ActivityDialog(this, 12);
        adapter = new AdManager(this, new CategoriesListener(this));
        items = new ArrayList<>();

        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);

        // Two columns: the constructor argument and setSpanCount both say 2 and must be kept in
        // step.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        
        // Started after every field it might use is initialized.
        ScreenLoadTask loadTask = new ScreenLoadTask(this, 3);
        loadTask.execute(null);
    }

    @Override
    public final void onDestroy() {
        // A dialog still on screen is cancelled before the activity is torn down, so its window is
        // not left attached.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN events are acted on, and true stops the superclass from handling the
        // same key.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            sidesheet.AppUtils.goHome(this);
            return true;
        }
        // Keys other than back and home keep their default behavior.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final int v() {
        return R.layout.activity_categories;
    }

    // Shows the list when it has items, otherwise an empty-state view.
    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // Giving the grid focus on TV boxes lets the remote select a category at once.
            if (DeviceUtils.isTvBox(this))
                recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Any earlier empty row is dropped so at most one is shown.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View emptyView = inflater.inflate(R.layout.row_empty, null);
            // The secondary message line is hidden, leaving only the main text.
            emptyView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        }
    }
}
