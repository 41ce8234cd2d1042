/*
 * Runs a text search whose kind comes from the launching Intent. onCreate resolves pageType from
 * the "pageType" extra, or from the legacy "page" extra when that is absent, and setupRecyclerView
 * uses pageType to pick a grid or list layout. The raw "page" value, not pageType, later drives
 * performSearch, which starts a search or load task with the typed text and a callback.
 * updateEmptyState switches between the results list and an inflated empty-state row.
 */
package selnetor.binge4k.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.a_2;
import androidx.victortech.utils.DeviceUtils;

import app.callback2.ActivityCallback;
import app.callback2.IptvLoadTask;
import app.callback2.StreamSearchTask;

import app.listeners.EditorActionHandler;
import app.listeners.SearchCallback;
import app.listeners.SearchClickListener;
import app.listeners.WindowInsetsPadder;

import androidx.core.view.ViewCompat;

import logging.AppLog;

import androidx.recyclerview.widget.DefaultItemAnimator;

import screen.MediaTypeFactory;

import sidesheet.ScreenUtils;

import selnetor.binge4k.R;

import java.util.WeakHashMap;

public class SearchActivity extends a_2 {
    public EditText searchInput;
    public FrameLayout emptyContainer;
    /**
     * Raw "page" extra; performSearch dispatches on this exact string, so a value such as
     * "LivePlaylist" must match a case label character for character.
     */
    public String page;
    public RecyclerView resultsList;
    public ProgressBar progressBar;
    /**
     * Only "playlist" (any case) selects the grid layout; every other value, including "online",
     * gives a linear list.
     */
    public String pageType = "online";
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final int v() {
        return R.layout.activity_search;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String pageTypeExtra = getIntent().getStringExtra("pageType");
        String legacyPage = getIntent().getStringExtra("page");

        // Decide pageType with safe fallback. Prefer explicit pageType extra.
        if (pageTypeExtra != null && !pageTypeExtra.isEmpty()) {
            pageType = pageTypeExtra;
        } else if (legacyPage != null && !legacyPage.isEmpty()) {
            // Fallback: map known legacy page values to pageType without using null switch cases.
            switch (legacyPage) {
                case "Series":
                case "MoviePlaylist":
                case "Movie":
                    // For example page="Movie" with no pageType extra gives "playlist", so results
                    // show in a six-column grid.
                    pageType = "playlist";
                    break;
                case "LivePlaylist":
                case "Live":
                    pageType = "online";
                    break;
                // Any unrecognised legacy value falls back to the linear list.
                default:
                    pageType = "online";
                    break;
            }
        } else {
            pageType = "online";
        }
        AppLog.log("LiveTvActivity", "onCreate() resolved pageType=" + pageType + " (legacyPage=" + legacyPage + ")");

        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        View view = findViewById(R.id.theme_bg);
        WindowInsetsPadder padder = new WindowInsetsPadder(3);
        ViewCompat.setOnApplyWindowInsetsListener(view, padder);

        MediaTypeFactory.prepareWindow(this);
        MediaTypeFactory.applyDisplayMode(this);
        MediaTypeFactory.applySystemUi(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ScreenUtils.getBackgroundRes(this));
        findViewById(R.id.iv_back_page).setOnClickListener(new SearchClickListener(this, 0));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        // Stored separately from pageType because performSearch needs the original value; a null
        // here makes every search a no-op.
        page = getIntent().getStringExtra("page");
        progressBar = (ProgressBar) findViewById(R.id.pb);
        emptyContainer = (FrameLayout) findViewById(R.id.fl_empty);
        findViewById(R.id.iv_search).setOnClickListener(new SearchClickListener(this, 1));

        // resultsList must be assigned before setupRecyclerView runs, since that method sets its
        // layout manager.
        resultsList = (RecyclerView) findViewById(R.id.rv);
        setupRecyclerView();
        this.searchInput = (EditText) findViewById(R.id.edt_search);
        this.searchInput.setOnEditorActionListener(new EditorActionHandler(this, 9));
        if (DeviceUtils.isTvBox(this)) {
            this.searchInput.requestFocus();
        }
    }

    /**
     * Must run after pageType has been resolved in onCreate; it reads pageType only once, so later
     * changes to pageType do not change the layout.
     */
    private void setupRecyclerView() {
        // Defensively ensure pageType is set (from onCreate). Fall back to "online" if null.
        if (pageType == null) pageType = "online";

        AppLog.log("LiveTvActivity", "setupRecyclerView() pageType=" + pageType);

        // Playlist-type pages use a grid.
        if ("playlist".equalsIgnoreCase(pageType)) {
            // Six columns per row for playlist-type pages.
            GridLayoutManager gridLm = new GridLayoutManager(this, 6);
            resultsList.setLayoutManager(gridLm);
            AppLog.log("LiveTvActivity", "RecyclerView -> GRID (playlist)");
        } else {
            // default linear list
            LinearLayoutManager linear = new LinearLayoutManager(this);
            resultsList.setLayoutManager(linear);
            AppLog.log("LiveTvActivity", "RecyclerView -> LIST (online)");
        }

        resultsList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Only an explicit Boolean.FALSE shows the results; TRUE and null both show the empty state.
     */
    public final void updateEmptyState(final Boolean isEmpty) {
        if (Boolean.FALSE.equals(isEmpty)) {
            this.resultsList.setVisibility(View.VISIBLE);
            this.emptyContainer.setVisibility(View.GONE);
            return;
        }
        this.resultsList.setVisibility(View.GONE);
        this.emptyContainer.setVisibility(View.VISIBLE);
        // Clearing first stops repeated empty results from stacking several empty rows in the
        // container.
        this.emptyContainer.removeAllViews();
        // The row is inflated fresh on each empty result and its secondary message is hidden.
        final View emptyState = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.row_empty, null);
        emptyState.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
        this.emptyContainer.addView(emptyState);
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Action 0 is KeyEvent.ACTION_DOWN and key 4 is KEYCODE_BACK, so Back closes the search
        // immediately.
        if (event.getAction() == 0 && keyCode == 4) {
            finish();
            return true;
        }
        // Key 3 is KEYCODE_HOME, handled here instead of by the default handler.
        if (event.getAction() == 0 && keyCode == 3) {
            ScreenUtils.onHomePressed(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each search reads the current text of searchInput when it runs, so the query is whatever is
     * typed at that moment.
     */
    public final void performSearch() {
        if (page == null) {
            return;
        }
        switch (page) {
            case "LivePlaylist":
                // The playlist variants pass true to StreamSearchTask and the plain variants pass
                // false; both live cases report to SearchCallback with selector 1.
                StreamSearchTask apiRequest = new StreamSearchTask(this, true, this.searchInput.getText().toString(), new SearchCallback(this, 1));
                apiRequest.execute(null);
                return;
            case "Live":
                StreamSearchTask apiRequest2 = new StreamSearchTask(this, false, this.searchInput.getText().toString(), new SearchCallback(this, 1));
                apiRequest2.execute(null);
                return;
            case "Series":
                // Series is the only case that uses IptvLoadTask, and it reports to SearchCallback
                // with selector 0.
                IptvLoadTask loadTask = new IptvLoadTask(this, this.searchInput.getText().toString(), new SearchCallback(this, 0));
                loadTask.execute(null);
                return;
            case "MoviePlaylist":
                // Movie searches send results to ActivityCallback instead of SearchCallback.
                StreamSearchTask apiRequest3 = new StreamSearchTask(this, true, this.searchInput.getText().toString(), new ActivityCallback(this, 18));
                apiRequest3.execute(null);
                return;
            case "Movie":
                StreamSearchTask apiRequest4 = new StreamSearchTask(this, false, this.searchInput.getText().toString(), new ActivityCallback(this, 18));
                apiRequest4.execute(null);
                return;
            // Unrecognised page values start no task.
            default:
                return;
        }
    }
}
