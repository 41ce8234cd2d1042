/*
 * Shows series as a paged grid beside a category list and reloads the grid when a category is
 * chosen. The constructor sets the starting page, category and sort, and registers the
 * activity-result launcher. onCreate wires views and listeners, then posts task 2 to the main
 * thread. selectCategory resets shared state (selected index, categoryId, sortType, the item list
 * and the running loader) before posting task 0. fetchSeries reads pageNumber, categoryId and
 * sortType to start a SeriesListLoader. loadPage either asks for a restricted-category check
 * through a dialog or posts task 1.
 */
package selnetor.binge4k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.EdgeToEdge;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.a_2;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.listeners.EndOfListScrollListener;
import app.listeners.SeriesActivityCallback;
import app.listeners.SeriesActivityClickListener;
import app.listeners.SeriesActivityTask;
import app.listeners.WindowInsetsPadder;

import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.MovieAdapter;

import app.channels.AdManager;

import app.callback2.SeriesListLoader;

import app.dialogs.DialogHelper;

import app.media.MediaCallback;

import app.util.Constants;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.models.GroupEntry;

import screen.MediaTypeFactory;

import sidesheet.ScreenUtils;

import selnetor.binge4k.R;

public class SeriesActivity extends a_2 {
    /**
     * categoryAdapter, categories and seriesItems are read here without creation, so they must be
     * set before selectCategory or loadPage is called.
     */
    public CategoryAdapter categoryAdapter;
    public RecyclerView categoryList;
    public ArrayList categories;
    public String categoryId;
    public Boolean isLoading;
    public Boolean isRefreshing;
    public Boolean isSearching;
    public FrameLayout emptyContainer;
    public ProgressBar loadMoreBar;
    public ProgressBar loadingBar;
    public MovieAdapter listAdapter;
    /**
     * Kept so a later category change can cancel the request still in flight.
     */
    public SeriesListLoader loader;
    public ProgressDialog progressDialog;
    public RecyclerView seriesList;
    public ArrayList seriesItems;
    public AdManager seriesFilter;
    public String catIdFilter;
    public static final int DEFAULT_CODE;
    /**
     * Starts at 1 and is sent to the loader as the page to fetch.
     */
    public int pageNumber;
    public int selectedIndex;
    public int sortType;
    public final ActivityResultLauncher resultLauncher;

    static {
        DEFAULT_CODE = 0;
    }

    public final void selectCategory(GroupEntry category) {
        // indexOf relies on GroupEntry.equals; a category not in the list leaves all state
        // unchanged.
        int index = this.categories.indexOf(category);
        if (index == -1) {
            return;
        }
        this.selectedIndex = index;
        this.categoryId = category.id;
        this.categoryAdapter.setSelectedPosition(index);
        // The old loader is cancelled before the items are cleared so the new category starts from
        // an empty list.
        if (this.loader != null) {
            this.loader.cancel();
        }
        // The flag is set before the list is cleared, while a new load is being prepared.
        this.isLoading = true;
        if (!this.seriesItems.isEmpty()) {
            this.seriesItems.clear();
        }
        if (this.listAdapter != null) {
            this.listAdapter.notifyDataSetChanged();
        }
        // Category ids "01" to "03" select a sort order; any other id means none.
        String id = category.id;
        int sort = -1;
        switch (id) {
            case "01":
                sort = 0;
                break;
            case "02":
                sort = 1;
                break;
            case "03":
                sort = 2;
                break;
        }
        // The two switches map "01"→1, "02"→2, "03"→3 and anything else→0; for example id "02"
        // gives sort 1 and then sortType 2.
        switch (sort) {
            case 0:
                this.sortType = 1;
                break;
            case 1:
                this.sortType = 2;
                break;
            case 2:
                this.sortType = 3;
                break;
            default:
                this.sortType = 0;
                break;
        }
        // A zero delay still defers the task until the current main-thread work, such as the click
        // that called this, has finished.
        new Handler(Looper.getMainLooper()).postDelayed(new SeriesActivityTask(this, 0), 0L);
    }

    public SeriesActivity() {
        Boolean bool = false;
        this.isLoading = bool;
        this.isRefreshing = bool;
        this.isSearching = bool;
        this.pageNumber = 1;
        this.categoryId = "0";
        this.catIdFilter = "0";
        this.sortType = 0;
        this.selectedIndex = 1;
        // Registration happens in the constructor because AndroidX requires launchers to be
        // registered before the activity reaches STARTED.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SeriesActivityCallback(this, 0));
    }

    public final void loadPage() {
        // Requires categories to hold an entry at selectedIndex; with the default index of 1 that
        // means at least two categories.
        if (Constants.isRestricted(((GroupEntry) this.categories.get(this.selectedIndex)).name)) {
            // Restricted category names go through the dialog with callback selector 2 instead of
            // loading directly.
            DialogHelper.showChildCountDialog(this, this.selectedIndex, new SeriesActivityCallback(this, 2));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new SeriesActivityTask(this, 1), 0L);
        }
    }

    public final void fetchSeries() {
        // categoryId is read once and passed to both the loader and MediaCallback, so the callback
        // is tied to the category of this request.
        String str = this.categoryId;
        this.loader = new SeriesListLoader(this, this.pageNumber, str, this.sortType, new MediaCallback(this, str, 5, false));
        this.loader.execute(null);
    }

    public final void updateEmptyState() {
        // The check uses seriesItems, so the caller must fill it before calling this.
        if (!this.seriesItems.isEmpty()) {
            this.seriesList.setVisibility(View.VISIBLE);
            this.emptyContainer.setVisibility(View.GONE);
            return;
        }
        this.seriesList.setVisibility(View.GONE);
        this.emptyContainer.setVisibility(View.VISIBLE);
        this.emptyContainer.removeAllViews();
        final View emptyState = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.row_empty, null);
        this.emptyContainer.addView(emptyState);
    }

    @Override
    public final int v() {
        return R.layout.activity_list;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        View view = findViewById(R.id.theme_bg);
        WindowInsetsPadder padder = new WindowInsetsPadder(5);
        ViewCompat.setOnApplyWindowInsetsListener(view, padder);
        MediaTypeFactory.prepareWindow(this);

        final Intent intent;
        // A "cat_id" extra replaces the default "0" in catIdFilter; without it the filter stays
        // "0".
        if ((intent = this.getIntent()).hasExtra("cat_id")) {
            this.catIdFilter = intent.getStringExtra("cat_id");
        }
        MediaTypeFactory.applyDisplayMode(this);
        MediaTypeFactory.applySystemUi(this);
        ((TextView) findViewById(R.id.tv_page_title)).setText(this.getString(R.string.series_home));
        this.findViewById(R.id.theme_bg).setBackgroundResource(ScreenUtils.getBackgroundRes(this));
        this.findViewById(R.id.iv_back_page).setOnClickListener(new SeriesActivityClickListener(this, 3));
        if (DeviceUtils.isTvBox(this)) {
            this.findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }
        this.loadingBar = (ProgressBar) this.findViewById(R.id.pb);
        this.loadMoreBar = (ProgressBar) this.findViewById(R.id.pb_load_more);
        this.emptyContainer = (FrameLayout) this.findViewById(R.id.fl_empty);
        this.seriesList = (RecyclerView) this.findViewById(R.id.rv);
        this.categoryList = (RecyclerView) this.findViewById(R.id.rv_cat);
        this.progressDialog = new ProgressDialog(this);
        this.seriesFilter = new AdManager(this, new SeriesActivityCallback(this, 3));
        this.seriesItems = new ArrayList();
        this.categories = new ArrayList();
        final GridLayoutManager layoutManager;
        (layoutManager = new GridLayoutManager(this, 1)).setSpanCount(DeviceUtils.isTvBox(this) ? 6 : 5);
        this.seriesList.setLayoutManager(layoutManager);
        this.seriesList.setItemAnimator(new DefaultItemAnimator());
        // The scroll listener gets the same grid layout manager, which it needs to see the visible
        // positions.
        this.seriesList.addOnScrollListener(new EndOfListScrollListener((Object) this, layoutManager, 4));

        final LinearLayoutManager catLayoutManager = new LinearLayoutManager(this);
        categoryList.setLayoutManager(catLayoutManager);
        categoryList.setItemAnimator(new DefaultItemAnimator());

        this.findViewById(R.id.btn_filter).setOnClickListener(new SeriesActivityClickListener(this, 0));
        this.findViewById(R.id.iv_search).setOnClickListener(new SeriesActivityClickListener(this, 1));
        this.findViewById(R.id.btn_cat_filter).setOnClickListener(new SeriesActivityClickListener(this, 2));
        // Posted last, so every field set above exists before task 2 runs.
        new Handler(Looper.getMainLooper()).postDelayed(new SeriesActivityTask(this, 2),0L);
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when the activity is destroyed would outlive its window, so it is
        // cancelled first.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back (key 4 on ACTION_DOWN) simply finishes this screen.
        if (event.getAction() == 0 && keyCode == 4) {
            finish();
            return true;
        }
        if (event.getAction() == 0 && keyCode == 3) {
            ScreenUtils.onHomePressed(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
