/*
 * Builds a landscape two-column grid of catch-up categories and switches between it and an
 * empty-state row. onCreate sets up the window, theme background, back handling and the list, then
 * starts ScreenLoadTask kind 0 as its last step. updateEmptyState decides which of the grid and
 * the empty container is visible, based only on whether categories is empty. Category clicks are
 * handed to an AdManager built with a CatchUpClickHandler. The progress dialog is created here and
 * cancelled in onDestroy if it is still showing.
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
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.a_2;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;

import java.util.ArrayList;

import app.channels.AdManager;
import app.listeners.ActivityInsetsListener;
import app.listeners.CatchUpClickHandler;
import app.listeners.ScreenLoadTask;
import app.media.AppDataHelper;
import app.ui.adapters.CatchUpCategoryAdapter;
import screen.MediaTypeFactory;

import selnetor.binge4k.R;

/**
 * Landscape screen listing the categories that have archived (catch-up) channels. A category opens
 * CatchUpLiveActivity with its id and name, after the interstitial check.
 */
public class CatchUpActivity extends a_2 {

    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 0;

    public ProgressDialog progressDialog;
    public AppDataHelper dataHelper;
    /**
     * Holds the AdManager created in onCreate with the CatchUpClickHandler, not a list adapter.
     */
    public AdManager categoryAdapter;

    /**
     * Created empty in onCreate, so the screen counts as empty until items are added;
     * updateEmptyState reads only whether it is empty.
     */
    public ArrayList categories;
    public CatchUpCategoryAdapter adapter;

    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(11));

        MediaTypeFactory.applyWindowSettings(this);
        MediaTypeFactory.applyDisplaySettings(this);
        MediaTypeFactory.applyScreenSettings(this);

        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());

        // On TV boxes the back arrow is hidden; the remote's back key handled in onKeyDown
        // replaces it.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.tv_page_title)).setText(getString(R.string.catch_up_home));

        progressDialog = new ProgressDialog(this);

        dataHelper = new AppDataHelper(this, 17);
        // A category click goes through the interstitial check, which then opens the category.
        categoryAdapter = new AdManager(this, new CatchUpClickHandler(this));
        categories = new ArrayList<>();

        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);

        // Two columns, so for example six categories fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The load starts last, after every field above is assigned.
        new ScreenLoadTask(this, 0).execute(null);
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when the activity is destroyed is cancelled so its window does
        // not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both handled keys return true, so the event is consumed; every other key, and any
        // non-down action, falls through to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            sidesheet.SideSheetHelper.closeSideSheet(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Supplies activity_catch_up as this screen's layout resource.
     */
    @Override
    public final int v() {
        return R.layout.activity_catch_up;
    }

    // Shows the list when it has categories, otherwise the empty-state row.
    public final void updateEmptyState() {
        // With items, the grid is shown and, on a TV box, takes focus so the remote can move
        // through it at once.
        if (!categories.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (DeviceUtils.isTvBox(this))
                recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are removed first, so repeated calls keep a single empty row instead of
            // stacking one per call.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with a null parent and added to emptyContainer by hand once its
            // secondary message is hidden.
            final View emptyView = inflater.inflate(R.layout.row_empty, null);
            emptyView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        }
    }
}
