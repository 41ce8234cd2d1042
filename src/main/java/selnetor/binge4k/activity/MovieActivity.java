/*
 * Runs a landscape screen with a side list of GroupEntry categories held in movies and a grid
 * whose data sits in items. The grid is fed by a SearchLoader when pageType is "playlist" and by a
 * paged ItemListLoader otherwise. onCreate reads pageType and an optional cat_id from the Intent,
 * binds views and listeners, then posts a MovieActionRunnable. selectMovie records the chosen
 * category in currentIndex and currentId, cancels any running loader, clears items and drops the
 * adapter before posting the next action; loadMovies starts the loader that matches pageType with
 * currentId. onDestroy cancels the dialog, both loaders and this activity's tagged Picasso
 * requests.
 */
package selnetor.binge4k.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;

import app.listeners.ActivityInsetsListener;
import app.listeners.MovieActionRunnable;
import app.listeners.MovieActivityHandler;
import app.listeners.MovieClickListener;
import app.listeners.PagingScrollListener;

import app.media.Dispatcher;

import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.MovieAdapter;

import screen.MediaTypeFactory;

import java.util.ArrayList;

import app.dialogs.DialogHelper;

import app.callback2.ItemListLoader;
import app.callback2.SearchLoader;

import callbacks.ResultCallback;

import app.models.GroupEntry;

import app.util.Constants;

import androidx.core.view.ViewCompat;

import sidesheet.SideSheetHelper;

import app.channels.AdManager;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.squareup.picasso.Picasso;

import selnetor.binge4k.R;

public class MovieActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public static final int REQUEST_CODE = 0;
    /**
     * Page number passed to ItemListLoader; in this class only loadMovies reads it.
     */
    public int page = 1;
    public String pageType = "online";
    /**
     * Holds the selected entry's url on playlist pages and its id otherwise; stays "0" until
     * selectMovie runs.
     */
    public String currentId = "0";
    public String catId = "0";
    public ProgressBar progressBar, loadMoreProgressBar;
    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;
    public RecyclerView categoryRecyclerView;
    /**
     * Set to true by loadMovies just before a loader is started.
     */
    public Boolean loading = Boolean.valueOf(false);
    public Boolean loadingInitial = Boolean.valueOf(false);
    /**
     * Range 0 to 3, derived in selectMovie from the category id, for example "02" gives 2.
     */
    public int sortType = 0;
    /**
     * playCurrentItem resets this to 0 when it falls outside movies.
     */
    public int currentIndex = 1;
    public ItemListLoader movieLoader;
    public SearchLoader playlistLoader;
    public ArrayList items;
    public ArrayList<GroupEntry> movies;
    public CategoryAdapter itemSelector;
    public AdManager filterHelper;
    public ProgressDialog loadingDialog;
    public MovieAdapter adapter;

    public long lastTimestamp = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED; results go to a MovieActivityHandler.
     */
    public final ActivityResultLauncher activityResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new MovieActivityHandler(this)
            );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 显示横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Content is drawn behind the system bars, so the next line's insets listener on theme_bg
        // keeps views clear of them.
        androidx.activity.EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(24));
        MediaTypeFactory.prepareActivity(this);

        // 从Intent获取页面类型和当前额外数据
        Intent intent = getIntent();
        pageType = intent.getStringExtra("pageType");
        // Without the extra, catId keeps its default "0".
        if (intent.hasExtra("cat_id")) {
            catId = intent.getStringExtra("cat_id");
        }

        MediaTypeFactory.setupActivity(this);
        MediaTypeFactory.completeSetup(this);
        ((TextView) findViewById(R.id.tv_page_title)).setText(getString(R.string.movies_home));

        findViewById(R.id.theme_bg).setBackgroundResource(SideSheetHelper.getBackgroundResource(this));

        // 绑定返回按钮
        findViewById(R.id.iv_back_page).setOnClickListener(new MovieClickListener(this, 3));

        // TV boxes hide the on-screen back button; the remote's back key is handled in onKeyDown
        // instead.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        // 绑定控件
        progressBar = findViewById(R.id.pb);
        loadMoreProgressBar = findViewById(R.id.pb_load_more);
        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        categoryRecyclerView = findViewById(R.id.rv_cat);

        loadingDialog = new ProgressDialog(this);
        filterHelper = new AdManager(this, new MovieActivityHandler(this));

        items = new ArrayList<>();
        movies = new ArrayList<>();

        // 影片
        int spanCount = DeviceUtils.isTvBox(MovieActivity.this) ? 6 : 5;
        // The span of 1 is replaced on the next line: 6 columns on a TV box, 5 elsewhere.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setSpanCount(spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // SearchLoader takes no page argument, so playlist pages get no paging scroll listener.
        if (!pageType.equals("playlist")) {
            recyclerView.addOnScrollListener(new PagingScrollListener(0, this, layoutManager));
        }

        // 分类
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        // Orientation 1 is LinearLayoutManager.VERTICAL, giving a vertical category column.
        categoryRecyclerView.setLayoutManager(linearLayoutManager);
        categoryRecyclerView.setItemAnimator(new DefaultItemAnimator());

        findViewById(R.id.btn_filter).setOnClickListener(new MovieClickListener(this, 0));

        findViewById(R.id.iv_search).setOnClickListener(new MovieClickListener(this, 1));

        // Playlist pages hide the category filter button; other pages wire it to action 2.
        if (pageType.equals("playlist")) {
            // 隐藏分类切换
            findViewById(R.id.btn_cat_filter).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_cat_filter).setOnClickListener(new MovieClickListener(this, 2));
        }

        // A zero delay still defers the runnable until onCreate has returned and the main looper
        // reaches it.
        new Handler(Looper.getMainLooper())
                .postDelayed(new MovieActionRunnable(this, 2), 0L);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both keys are acted on only for ACTION_DOWN; other keys and actions fall through to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;  // 事件已处理
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_MENU) {
            // 打开菜单
            SideSheetHelper.openMenu(this);
            return true;  // 事件已处理
        }

        return super.onKeyDown(keyCode, event);  // 非目标按键/动作，调用系统默认逻辑
    }

    /**
     * Entries are matched by reference, so an equal but distinct GroupEntry leaves index at -1 and
     * nothing changes.
     */
    public final void selectMovie(GroupEntry movieItem) {
        int index = -1;
        for (int i = 0; i < movies.size(); i++) {
            if (movies.get(i) == movieItem) {
                index = i;
                break;
            }
        }

        if (index >= 0 && index < movies.size()) {
            currentIndex = index;
            // Example: on a playlist page currentId becomes movieItem.url; otherwise movieItem.id.
            currentId = pageType.equals("playlist") ? movieItem.url : movieItem.id;

            // Called without a null check, so itemSelector must be set before any selection.
            itemSelector.setSelectedPosition(index);

            // Any loader from the previous selection is cancelled and released before the new one
            // is started.
            if (playlistLoader != null) {
                playlistLoader.cancel();
                playlistLoader = null;
            }

            if (movieLoader != null) {
                movieLoader.cancel();
                movieLoader = null;
            }

            if (!items.isEmpty()) {
                items.clear();
            }

            // Detaching the adapter leaves the grid empty until a new adapter is attached.
            if (adapter != null) {
                recyclerView.setAdapter(null);
                adapter = null;
            }

            if (!pageType.equals("playlist")) {
                // A null id is treated as "", so it and any id other than "01", "02" or "03" give
                // sortType 0.
                switch (movieItem.id != null ? movieItem.id : "") {
                    case "01":
                        sortType = 1;
                        break;
                    case "02":
                        sortType = 2;
                        break;
                    case "03":
                        sortType = 3;
                        break;
                    default:
                        sortType = 0;
                }
            }

            // Posted rather than run directly, so the loading action runs after this method
            // returns.
            new Handler(Looper.getMainLooper())
                    .postDelayed(new MovieActionRunnable(this, 0), 0L);
        }
    }

    /**
     * movies must be non-empty, because the clamp to index 0 is followed by
     * movies.get(currentIndex).
     */
    public final void playCurrentItem() {
        if (currentIndex < 0 || currentIndex >= movies.size()) {
            currentIndex = 0;
        }

        // An entry with a valid url opens the dialog for that index; otherwise action 1 is posted.
        if (Constants.isValid(movies.get(currentIndex).url)) {
            DialogHelper.showChildCountDialog(MovieActivity.this, currentIndex,
                    new MovieActivityHandler(this));
        } else {
            new Handler(Looper.getMainLooper())
                    .postDelayed(new MovieActionRunnable(this, 1), 0L);
        }
    }

    public final void loadMovies() {
        if (pageType.equals("playlist")) {
            String categoryId = currentId;
            // Both branches set loading and hand currentId, captured as categoryId, to the
            // callback with 4 and false.
            loading = true;

            // The loader is kept in a field so selectMovie and onDestroy can cancel it.
            playlistLoader = new SearchLoader(this, currentId,
                    new ResultCallback(MovieActivity.this, categoryId, 4, false));
            playlistLoader.execute(null);
        } else {
            String categoryId = currentId;
            loading = true;

            movieLoader = new ItemListLoader(this, page, currentId, sortType,
                    new Dispatcher(MovieActivity.this, categoryId, 4, false));
            movieLoader.execute(null);
        }
    }

    /**
     * Static and reads only the passed activity's fields; an empty items list swaps the grid for
     * the empty view.
     */
    public static void updateEmptyState(MovieActivity movieActivity) {
        if (!movieActivity.items.isEmpty()) {
            movieActivity.recyclerView.setVisibility(View.VISIBLE);
            movieActivity.emptyContainer.setVisibility(View.GONE);
        } else {// 显示空白页面
            movieActivity.recyclerView.setVisibility(View.GONE);
            movieActivity.emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps exactly one empty row when this runs repeatedly; the row is
            // inflated with no parent.
            movieActivity.emptyContainer.removeAllViews();
            View inflate = ((LayoutInflater) movieActivity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            movieActivity.emptyContainer.addView(inflate);
        }
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // cancelled first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        if (playlistLoader != null) {
            playlistLoader.cancel();
            playlistLoader = null;
        }

        if (movieLoader != null) {
            movieLoader.cancel();
            movieLoader = null;
        }

        // Only image requests tagged with this activity are cancelled.
        Picasso.get().cancelTag(this);
        // Super is called last, after every loader and request owned by this activity has been
        // stopped.
        super.onDestroy();
    }
}
