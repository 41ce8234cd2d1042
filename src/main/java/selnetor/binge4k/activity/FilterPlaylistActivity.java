/*
 * Lets the user pick one channel from the stored playlist for a multiple-screen cell. onCreate
 * starts a CategoryLoader of kind 4 whose FilterPlaylistCallback handles the groups. loadStreams
 * then fetches the channels of selectedGroup page by page through loadPage, and refresh adds the
 * next page. loadStreams, refresh and loadPage share page, isOver, streamList and channelAdapter,
 * and each page's result appends to streamList. selectedGroup must hold the chosen group before
 * loadStreams runs, because loadPage passes it to the loader.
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
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;

import java.util.ArrayList;

import app.callback2.CategoryLoader;
import app.listeners.ActivityInsetsListener;
import app.listeners.EndOfListScrollListener;
import app.listeners.FilterPlaylistCallback;
import app.listeners.FilterPlaylistClickListener;
import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.ChannelListAdapter;
import callbacks.StreamListener;
import screen.MediaTypeFactory;

import selnetor.binge4k.R;

/**
 * Channel picker of the multiple screen for M3U playlists: the playlist's live groups and the
 * channels of the selected group a page at a time. A picked channel goes back to the caller as
 * "stream_id" with RESULT_OK (FilterPlaylistCallback).
 */
public class FilterPlaylistActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Shown only while page 1 loads (see onStart) and dismissed on every result; onDestroy cancels
     * it if it is still on screen.
     */
    public ProgressDialog progressDialog;

    public final ArrayList groupList = new ArrayList();
    public RecyclerView categoryRecycler;
    public CategoryAdapter categoryAdapter;
    /**
     * The group whose channels loadPage requests; empty until a group is chosen.
     */
    public String selectedGroup = "";
    public int selectedIndex = 0;

    /**
     * Every page loaded so far for the current group. channelAdapter is built over this same list,
     * so appending and calling notifyDataSetChanged is enough to show a new page.
     */
    public final ArrayList streamList = new ArrayList();
    public RecyclerView recyclerView;
    public ChannelListAdapter channelAdapter;
    public FrameLayout emptyContainer;

    /**
     * 1-based page number: loadStreams resets it to 1 and refresh raises it by one before
     * loadPage; onStart tests for 1 to decide on the dialog.
     */
    public int page = 1;
    /**
     * True from the start of loadPage until its result arrives.
     */
    public Boolean isLoading = Boolean.FALSE;
    /**
     * Cleared when a page result arrives or when refresh declines to load, so a later end-of-list
     * can try again.
     */
    public Boolean isLoadingMore = Boolean.FALSE;
    /**
     * Set once a page comes back with a status other than "1" or with no items; refresh then stops
     * paging until loadStreams resets it.
     */
    public boolean isOver = false;
    /**
     * refresh loads only while this is true and clears it first, so each time it is set allows at
     * most one more page request.
     */
    public boolean needsRefresh = false;
    /**
     * The page load in flight; loadStreams and onDestroy cancel it if it is still running.
     */
    public CategoryLoader streamLoader;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_filter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(17));
        MediaTypeFactory.applyWindowSettings(this);
        MediaTypeFactory.applyDisplaySettings(this);
        MediaTypeFactory.applyScreenSettings(this);
        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        // Listener kind 0 on the back arrow; on a TV box the arrow is hidden and the remote's back
        // key, handled in onKeyDown, closes the screen instead.
        findViewById(R.id.iv_back_page).setOnClickListener(new FilterPlaylistClickListener(this, 0));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_filter).setOnClickListener(new FilterPlaylistClickListener(this, 1));

        // Created before any loader starts, because onStart of the first page shows it.
        progressDialog = new ProgressDialog(this);
        emptyContainer = findViewById(R.id.fl_empty);

        categoryRecycler = findViewById(R.id.rv_cat);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView = findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Watches the channel list through the same layout manager to detect the end of the list
        // for paging.
        recyclerView.addOnScrollListener(new EndOfListScrollListener(this, layoutManager, 1));

        // Kind 4 builds the groups from the playlist's live items.
        new CategoryLoader(this, 4, new FilterPlaylistCallback(this)).execute(null);
    }

    @Override
    public final void onDestroy() {
        // Both steps are needed here; onResult also checks isFinishing so a late result does not
        // touch the views.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (streamLoader != null && streamLoader.isRunning()) {
            streamLoader.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish sets no result, so MultipleScreenActivity's launcher sees no RESULT_OK and leaves
        // its cell unchanged.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Home closes the side sheet instead of leaving the app.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            sidesheet.SideSheetHelper.closeSideSheet(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Loads the channels of selectedGroup from the first page.
    public final void loadStreams() {
        // The previous group's load is cancelled so its pages are not appended to the new group's
        // list.
        if (streamLoader != null && streamLoader.isRunning()) {
            streamLoader.cancel();
        }
        // The adapter is notified of the emptied list before it is dropped; with channelAdapter
        // null, the next result builds a new adapter.
        streamList.clear();
        if (channelAdapter != null) {
            channelAdapter.notifyDataSetChanged();
        }
        channelAdapter = null;
        page = 1;
        isOver = false;
        loadPage();
    }

    // The next page, when the list scrolled to its end (DispatchRunnable kind 21).
    public final void refresh() {
        // When paging was not requested or the group is exhausted, nothing loads and only the
        // loading-more flag is reset.
        if (!needsRefresh || isOver) {
            isLoadingMore = Boolean.FALSE;
            return;
        }
        needsRefresh = false;
        page++;
        loadPage();
    }

    public final void loadPage() {
        isLoading = Boolean.TRUE;
        streamLoader = new CategoryLoader(this, page, selectedGroup, new StreamListener() {
            @Override
            public void onStart() {
                // Later pages load without the dialog so that scrolling is not blocked.
                if (page == 1) {
                    progressDialog.show();
                }
            }

            @Override
            public void onResult(String status, ArrayList items) {
                // A result that arrives after the screen began closing is ignored.
                if (isFinishing()) {
                    return;
                }
                // Dismissed even on later pages where it was never shown.
                progressDialog.dismiss();
                isLoading = Boolean.FALSE;
                isLoadingMore = Boolean.FALSE;
                // Example: if page 3 returns status "1" with no items, isOver becomes true, the
                // items of pages 1 and 2 stay, and the adapter is refreshed.
                if (!"1".equals(status) || items.isEmpty()) {
                    isOver = true;
                } else {
                    streamList.addAll(items);
                }
                // Only true when no page has added any channel, for example when page 1 of the
                // group fails or comes back empty.
                if (streamList.isEmpty()) {
                    showNoResults();
                    return;
                }
                emptyContainer.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The first non-empty result creates and attaches the adapter; each later page
                // only notifies it.
                if (channelAdapter == null) {
                    channelAdapter = new ChannelListAdapter(streamList, new FilterPlaylistCallback(FilterPlaylistActivity.this));
                    recyclerView.setAdapter(channelAdapter);
                } else {
                    channelAdapter.notifyDataSetChanged();
                }
            }
        });
        streamLoader.execute(null);
    }

    /**
     * Replaces the list with the empty-state row.
     */
    public final void showNoResults() {
        recyclerView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        // Cleared first so that repeated calls show a single row instead of stacking them.
        emptyContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View emptyView = inflater.inflate(R.layout.row_empty, null);
        emptyView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
        emptyContainer.addView(emptyView);
    }
}
