package selnetor.binge4k.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import app.callback2.ItemListLoader;
import app.dispatch.DispatchRunnable;
import app.listeners.ActivityInsetsListener;
import app.listeners.EndOfListScrollListener;
import app.listeners.FilterActivityCallbacks;
import app.listeners.FilterClickListener;
import app.listeners.SwitchRunnable;
import app.models.GroupEntry;
import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.ChannelListAdapter;
import callbacks.StreamListener;
import screen.MediaTypeFactory;

import selnetor.binge4k.R;

/**
 * Channel picker of the multiple screen (Xtream accounts): the live groups with favourites, recent
 * and recently added first, the channels of the selected group a page at a time. A picked channel
 * goes back to the caller as "stream_id" with RESULT_OK.
 */
public class FilterActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int requestCode = REQUEST_CODE;

    public ProgressDialog loadingDialog;
    public ProgressDialog progressDialog;

    // The groups (the three fixed entries, then the server's); categories is the same list.
    public final ArrayList groupList = new ArrayList();
    public final ArrayList categories = groupList;
    public RecyclerView groupRecycler;
    public CategoryAdapter categoryAdapter;
    public String selectedGroupId = "";
    public int selectedIndex = 0;
    public int selectedPosition = -1;

    // The channels shown; streams is the same list.
    public final ArrayList filteredItems = new ArrayList();
    public final ArrayList streams = filteredItems;
    public RecyclerView recyclerView;
    public ChannelListAdapter channelAdapter;
    public FrameLayout emptyContainer;

    // 0 a server group (paged), 1 favourites, 2 recently watched, 3 recently added.
    public int selectedType = 0;
    public int categoryIndex = 0;
    public int page = 1;
    public Boolean isLoading = Boolean.FALSE;
    public Boolean isLoadingMore = Boolean.FALSE;
    public Boolean isOver = Boolean.FALSE;
    public Boolean isScroll = Boolean.FALSE;
    public boolean needsRefresh = false;
    public ItemListLoader streamLoader;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_filter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(16));
        MediaTypeFactory.applyWindowSettings(this);
        MediaTypeFactory.applyDisplaySettings(this);
        MediaTypeFactory.applyScreenSettings(this);
        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new FilterClickListener(this, 0));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_filter).setOnClickListener(new FilterClickListener(this, 1));

        loadingDialog = new ProgressDialog(this);
        progressDialog = loadingDialog;
        emptyContainer = findViewById(R.id.fl_empty);

        groupRecycler = findViewById(R.id.rv_cat);
        groupRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView = findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndOfListScrollListener(this, layoutManager, 0));

        // The groups load after onCreate returns (CategoryLoader, ActivityCallback kind 13).
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 19), 0);
    }

    @Override
    public final void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        if (streamLoader != null && streamLoader.isRunning()) {
            streamLoader.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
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

    // The first selection once the groups are in (selectedIndex was set with them).
    public final void applySelection() {
        selectPosition(selectedIndex);
    }

    // Selects the group at position; its channels load from the first page.
    public final void selectPosition(int position) {
        if (position < 0 || position >= groupList.size()) {
            return;
        }
        selectedPosition = position;
        selectedIndex = position;
        selectedGroupId = ((GroupEntry) groupList.get(position)).id;
        if (categoryAdapter != null) {
            categoryAdapter.setSelectedPosition(position);
        }
        if (streamLoader != null && streamLoader.isRunning()) {
            streamLoader.cancel();
        }
        channelAdapter = null;
        new Handler(Looper.getMainLooper()).post(new SwitchRunnable(this, position, 1));
    }

    // Loads page "page" of the selected group (SwitchRunnable reset the paging for a new group).
    public final void loadData() {
        categoryIndex = selectedType;
        isLoading = Boolean.TRUE;
        streamLoader = new ItemListLoader(this, page, selectedGroupId, selectedType, new StreamListener() {
            @Override
            public void onStart() {
                if (page == 1) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onResult(String status, ArrayList items) {
                if (isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                isLoading = Boolean.FALSE;
                isLoadingMore = Boolean.FALSE;
                if (!"1".equals(status) || items.isEmpty()) {
                    // No further page once a page comes back empty.
                    isOver = Boolean.TRUE;
                } else {
                    filteredItems.addAll(items);
                }
                showStreams();
            }
        });
        streamLoader.execute(null);
    }

    // The next page, when the list scrolled to its end (DispatchRunnable kind 20).
    public final void refresh() {
        if (!needsRefresh || Boolean.TRUE.equals(isOver) || selectedType != 0) {
            isLoadingMore = Boolean.FALSE;
            return;
        }
        needsRefresh = false;
        isScroll = Boolean.TRUE;
        page++;
        loadData();
    }

    public final void showStreams() {
        if (filteredItems.isEmpty()) {
            showEmptyState();
            return;
        }
        emptyContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (channelAdapter == null) {
            channelAdapter = new ChannelListAdapter(filteredItems, new FilterActivityCallbacks(this));
            recyclerView.setAdapter(channelAdapter);
        } else {
            channelAdapter.notifyDataSetChanged();
        }
    }

    public final void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
        emptyContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View emptyView = inflater.inflate(R.layout.row_empty, null);
        emptyView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
        emptyContainer.addView(emptyView);
    }
}
