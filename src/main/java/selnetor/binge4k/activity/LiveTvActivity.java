/*
 * Shows a live TV screen with a category column, a channel list, an EPG panel and a small
 * ExoPlayer preview. Choosing a category stops playback, resets paging and starts a background
 * loader; the channel list lives in itemsStreams and is shown through refreshChannelAdapter and
 * updateEmptyState. Playing a channel stops any earlier playback, builds a stream URL from the
 * saved account settings, picks a Media3 source by the URL's content type, and fills arrayListPost
 * with a logo section and an EPG placeholder. playingIndex is the shared guard: stopPlayback
 * resets it to -1, and onEpgLoaded drops any result whose index no longer matches it. On TV boxes,
 * D-pad left and right move focus between the three lists, and channelFocusMemory remembers one
 * channel per category.
 */
package selnetor.binge4k.activity;

import androidx.media3.datasource.DefaultHttpDataSource;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressBarView;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.EncrypterUtils;

import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.ChannelListAdapter;
import app.ui.adapters.EpgAdapter;
import app.media.AppDataHelper;

import androidx.media3.datasource.DefaultDataSource;

import config.AppConfig;

import app.dialogs.DialogHelper;

import androidx.media3.exoplayer.ExoPlayer;



import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.listeners.EndOfListScrollListener;
import app.listeners.LiveTvCallbacks;
import app.listeners.LiveTvClickListener2;
import app.listeners.LiveTvPlayerListener;
import app.listeners.LiveTvRunnable;
import app.listeners.LiveTvTask2;
import app.listeners.ActivityInsetsListener;
import screen.MediaTypeFactory;
import theme.ThemeHelper;

import app.models.EpgEntry;
import app.models.GroupEntry;
import app.models.SectionItem;
import app.models.StreamItem;

import prefs.ActivityDialog;



import androidx.core.view.ViewCompat;

import app.callback2.CategoryLoader;
import app.callback2.IptvLoadTask;
import app.callback2.ItemListLoader;

import app.util.Constants;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import selnetor.binge4k.R;

import androidx.media3.common.util.Util;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

public class LiveTvActivity extends BaseActivity {
    /**
     * Screen mode from the "pageType" extra; the code checks for "online", "live" and "playlist",
     * and falls back to "online" when the extra is missing.
     */
    public String pageType = "online";
    public CategoryAdapter adapterCategory;
    /**
     * Raw list of GroupEntry rows for the category column; its indexes are the keys used by
     * selectedCategoryIndex and channelFocusMemory.
     */
    public ArrayList itemsCategory;
    /**
     * Raw list of StreamItem rows for the channel column; playChannel and openFullPlayer index
     * into it, and its size decides whether the empty view shows.
     */
    public ArrayList itemsStreams;
    public ActivityDialog settings;
    public PlayerView playerView;
    public ExoPlayer exoPlayer;

    public DefaultDataSource.Factory dataSourceFactory;
    public ProgressDialog dialog;
    public Boolean lodeFirst = false;
    public Boolean pbVsbl = false;
    /**
     * When true, the next refreshChannelAdapter call treats the list as appended to and notifies
     * only the new rows; that method always resets it to false.
     */
    public Boolean isAdp = false;
    /**
     * Page of channels requested by loadChannels; selectCategory resets it to 1 for each new
     * category.
     */
    public int pageIndex = 1;

    /**
     * Key of the current category passed to the loaders: the category name in playlist mode,
     * otherwise its id.
     */
    public String streamId ="0";
    public ChannelListAdapter adapterStream;
    public RecyclerView streamRecycler,categoryRecycler,epgRecycler;

    public ItemListLoader streamLoader;
    public CategoryLoader playlistLoader;
    public EpgAdapter adapterEpg;
    /**
     * EPG panel contents, a list of SectionItem rows shared by reference with adapterEpg, so it is
     * cleared and refilled in place and never reassigned.
     */
    public final ArrayList arrayListPost = new ArrayList();
    /**
     * EPG loader for the playing channel; stopPlayback cancels it and clears the reference.
     */
    public IptvLoadTask iptvLoader;
    public ProgressBarView epgProgressBar;
    public int selectedCategoryIndex = 1; // Index của category đang được chọn
    public int playingIndex = -1; // Index of channel currently playing/buffering (-1 = none)
    public long lastClickTime = 0;
    /**
     * Bandwidth meter with preset starting bitrates; only data sources made by openStream(true)
     * report transfers to it.
     */
    public DefaultBandwidthMeter options;
    /**
     * Registered in the constructor, because result launchers must be registered before the
     * activity is started.
     */
    public final androidx.activity.result.ActivityResultLauncher launcher;

    public ProgressBarView progressBar;


    public FrameLayout emptyView;

    public int selectedChannelIndex = -1;
    /**
     * One cookie store for the whole process; onCreate installs it as the default CookieHandler,
     * so HTTP stream requests share cookies.
     */
    public static final CookieManager COOKIE_MANAGER;

    public int catId=0;
    public long mlastUpdateTime=0;
    /**
     * Maps a category index to the channel index last focused or opened in it; looked up with a
     * default, so a category never visited falls back to 0 or -1 depending on the caller.
     */
    public final SparseIntArray channelFocusMemory = new SparseIntArray();

    /**
     * Walks up the parent chain from child and returns true when it meets parent, so a view also
     * counts as a descendant of itself. The walk stops with false at the first parent that is not
     * a View, such as the window root, or when child is null.
     */
    public static boolean isViewDescendantOf(View parent, View child) {
        if (parent == null) return false;
        View v = child;
        while (v != null) {
            if (v == parent) return true;
            if (v.getParent() instanceof View) {
                v = (View) v.getParent();
            } else {
                return false;
            }
        }
        return false;
    }

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them.
        COOKIE_MANAGER = new CookieManager();
        COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public LiveTvActivity() {
        this.launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LiveTvCallbacks(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to landscape (0 is the landscape orientation constant), matching the
        // side-by-side layout of lists and preview.
        setRequestedOrientation(0);
        androidx.activity.EdgeToEdge.enable(this);
        View theme = this.findViewById(R.id.theme_bg);
        // The theme background view gets an insets listener so its content is padded clear of
        // system bars now that edge-to-edge drawing is on.
        ActivityInsetsListener themeListener = new ActivityInsetsListener(20);
        ViewCompat.setOnApplyWindowInsetsListener(theme, themeListener);
        MediaTypeFactory.setFullScreen(this);

        Intent intent = this.getIntent();
        // getStringExtra returns null when the extra is absent, hence the fallback just below.
        this.pageType = intent.getStringExtra("pageType");
        if (this.pageType == null) {
            this.pageType = "online";
        }
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        ((TextView) this.findViewById(R.id.tv_page_title)).setText(this.getString(R.string.live_tv_home));
        this.findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));
        this.findViewById(R.id.iv_back_page).setOnClickListener(new LiveTvClickListener2(this, 1));

        // On TV boxes the on-screen back arrow is hidden; the remote's back key, handled in
        // onKeyDown, does the same job.
        if(DeviceUtils.isTvBox(this)){
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        LinearLayout loutPrevw = (LinearLayout) this.findViewById(R.id.col_preview);
        // The preview column with the player is only visible in "live" and "online" modes; any
        // other page type hides it.
        if (!"live".equalsIgnoreCase(this.pageType) && !"online".equalsIgnoreCase(this.pageType)) {
            loutPrevw.setVisibility(8);
        } else {
            loutPrevw.setVisibility(0);
        }

        this.progressBar = (ProgressBarView) this.findViewById(R.id.pb);
        this.epgProgressBar = (ProgressBarView) this.findViewById(R.id.pb_epg);
        this.emptyView = (FrameLayout) this.findViewById(R.id.fl_empty);
        this.streamRecycler = (RecyclerView) this.findViewById(R.id.rv);
        this.categoryRecycler = (RecyclerView) this.findViewById(R.id.rv_cat);
        this.epgRecycler = (RecyclerView) this.findViewById(R.id.rv_epg);
        this.playerView = (PlayerView) this.findViewById(R.id.exoPlayerView);
        this.dialog = new ProgressDialog(this);
        this.itemsStreams = new ArrayList();
        this.itemsCategory = new ArrayList();
        // settings must exist before openStream runs further down, since openStream reads
        // this.settings.
        this.settings = new ActivityDialog(this, 12);
        new AppDataHelper(this, 17);

        // Setup EPG RecyclerView (vertical, scroll dọc)
        LinearLayoutManager epgLayoutManager = new LinearLayoutManager(this, 1, false);
        this.epgRecycler.setLayoutManager(epgLayoutManager);
        this.epgRecycler.setItemAnimator(null);
        this.epgRecycler.setHasFixedSize(true);
        // The EPG panel starts hidden; playChannel keeps it hidden and shows epgProgressBar while
        // listings load.
        this.epgRecycler.setVisibility(8);

        // Setup EPG Adapter
        this.adapterEpg = new EpgAdapter(this, this.settings.isEpgEnabled(), this.arrayListPost);
        Log.d("EPGDBG", "initializeUI: adapter set, adapterEpg=" + (adapterEpg != null) + " adapterCount=" + (adapterEpg != null ? adapterEpg.getItemCount() : "null") + " arrayListPost.size=" + arrayListPost.size());
        this.epgRecycler.setAdapter(this.adapterEpg);

        LinearLayoutManager streamLayoutManager = new LinearLayoutManager(this, 1, false);
        this.streamRecycler.setLayoutManager(streamLayoutManager);

        this.streamRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.streamRecycler.setHasFixedSize(true);
        // Paging listener on the channel list; pbVsbl is set while a first page loads so the
        // emptied list does not trigger its own page request.
        this.streamRecycler.addOnScrollListener(new EndOfListScrollListener(this, streamLayoutManager, 2));

        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this, 1, false);
        this.categoryRecycler.setLayoutManager(categoryLayoutManager);

        this.categoryRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        this.categoryRecycler.setHasFixedSize(true);

        this.findViewById(R.id.btn_filter).setOnClickListener(new LiveTvClickListener2(this, 2));
        this.findViewById(R.id.iv_search).setOnClickListener(new LiveTvClickListener2(this, 3));
        // The category filter button may be absent from the layout, and it is left unwired in
        // playlist mode.
        if (this.findViewById(R.id.btn_cat_filter) != null && !this.pageType.equals("playlist")) {
            this.findViewById(R.id.btn_cat_filter).setOnClickListener(new LiveTvClickListener2(this, 0));
        }

        // Long.MIN_VALUE + 1, passed as the starting estimate for every key except 0.
        Long TRACK_DEFAULT = -9223372036854775807L;
        Context context = this.getApplicationContext();
        HashMap optionsMap = new HashMap(8);
        optionsMap.put(0, 1000000L);
        optionsMap.put(2, TRACK_DEFAULT);
        optionsMap.put(3, TRACK_DEFAULT);
        optionsMap.put(4, TRACK_DEFAULT);
        optionsMap.put(5, TRACK_DEFAULT);
        optionsMap.put(10, TRACK_DEFAULT);
        optionsMap.put(9, TRACK_DEFAULT);
        optionsMap.put(7, TRACK_DEFAULT);
        DefaultBandwidthMeter.Builder optionsBuilder = new DefaultBandwidthMeter.Builder(context);
        ((HashMap<Integer, Long>) optionsMap).forEach(optionsBuilder::setInitialBitrateEstimate);
        this.options = optionsBuilder.build();

        // Initialize Exo player
        this.dataSourceFactory = this.openStream(true);
        // Only replaces the process default when it is not already this manager, so reopening the
        // screen does not reset it.
        if (CookieHandler.getDefault() != COOKIE_MANAGER) {
            CookieHandler.setDefault(COOKIE_MANAGER);
        }
        this.exoPlayer = new ExoPlayer.Builder(this).build();
        this.playerView.setPlayer(this.exoPlayer);
        this.playerView.setUseController(false);
        // The player view fits the video, while the scaling mode crops it to fill the surface.
        this.playerView.setResizeMode(0);
        this.exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        // Register player event listener
        this.exoPlayer.addListener(new LiveTvPlayerListener(this));

        // A zero delay still posts the task to the main queue, so it runs after onCreate has
        // returned and the views are attached.
        new Handler(Looper.getMainLooper()).postDelayed(new LiveTvRunnable(this, 2), 0);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stopping in both onPause and onStop means the preview stops whenever another activity,
        // such as the full-screen player, covers this one.
        this.stopPlayback();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.stopPlayback();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back always closes this screen. dispatchKeyEvent passes the back key on to the base
            // class, so it still arrives here on TV boxes.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                ThemeHelper.handleHomeKey(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops before releasing so the cleared player and the cancelled EPG loader do not outlive
        // the activity.
        this.stopPlayback();

        try {
            if (this.exoPlayer != null) {
                this.exoPlayer.release();
                // Set to null after release; playChannel returns early on a null player, and
                // stopPlayback skips it.
                this.exoPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.cancel();
        }

        // Both list loaders are cancelled only when still running, so a destroyed screen gets no
        // late results.
        if (this.streamLoader != null && this.streamLoader.isRunning()) {
            this.streamLoader.cancel();
        }

        if (this.playlistLoader != null && this.playlistLoader.isRunning()) {
            this.playlistLoader.cancel();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_list_for_tv;
    }


    /**
     * A category whose name Constants.isLocked reports as locked opens a PIN-style dialog for that
     * position instead of loading. An out-of-range position, or a null list, still loads channels
     * for the current streamId.
     */
    public final void onCategoryItemClick(int position) {
        if (this.itemsCategory != null && position >= 0 && position < this.itemsCategory.size()) {
            GroupEntry data = (GroupEntry) this.itemsCategory.get(position);
            Boolean isLocked = Constants.isLocked(data.name);
            if (isLocked) {
                DialogHelper.showChildCountDialog(this, position, new LiveTvCallbacks(this));
            } else {
                this.loadChannels();
            }

        } else {
            this.loadChannels();
        }
    }

    public final void selectCategory(int position) {
        // Stops playback before validating the position, so even an invalid click silences the
        // preview.
        stopPlayback();
        if (itemsCategory == null || position < 0 || position >= itemsCategory.size()) {
            return; // Không có category, không tải kênh
        }
        // Example: with five categories and position 2, selectedCategoryIndex becomes 2 and
        // streamId becomes the id of item 2, or its name in playlist mode.
        this.selectedCategoryIndex = position;

        // Lưu categoryId hợp lệ
        this.streamId = (pageType.equals("playlist")) ?
                ((GroupEntry) itemsCategory.get(selectedCategoryIndex)).name :
                ((GroupEntry) itemsCategory.get(selectedCategoryIndex)).id;
        // Cập nhật adapterCategory để vẽ nền highlight cho category đang chọn
        if (adapterCategory != null) {
            adapterCategory.setSelectedPosition(selectedCategoryIndex);
        }

        // Both loaders are cancelled so a page of the previous category cannot arrive after the
        // list is cleared below.
        if (this.playlistLoader != null && this.playlistLoader.isRunning()) {
            this.playlistLoader.cancel();
        }

        if (this.streamLoader != null && this.streamLoader.isRunning()) {
            this.streamLoader.cancel();
        }


        this.lodeFirst = false;
        // The first page is loading (or waits for the parental PIN): the emptied list must not
        // ask the paging listener for a page of its own.
        this.pbVsbl = true;
        this.isAdp = false;
        // Paging starts over at page 1, and isAdp false makes the next refresh build a fresh
        // adapter instead of appending.
        this.pageIndex = 1;

        if (this.itemsStreams != null) {
            this.itemsStreams.clear();
        }

        if (this.adapterStream != null) {
            // Notifying right after the clear keeps the adapter from holding positions that no
            // longer exist.
            this.adapterStream.notifyDataSetChanged();
        }

        if (!pageType.equals("playlist")){
            // catId is only needed by the non-playlist loader; playlist mode identifies the
            // category by name in streamId.
            catId = Constants.getCategoryId(selectedCategoryIndex, itemsCategory);
        }

        // Load channels after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new LiveTvRunnable(this,0), 50);
    }

    /**
     * Builds or updates the channel adapter from itemsStreams. When isAdp is set and an adapter
     * exists, it compares the adapter's item count with the list size: growing from 20 to 40
     * notifies an insert of 20 rows at 20, a shrink redraws everything, and an equal size sends
     * nothing. Otherwise it creates a new adapter, updates the empty state and, on TV boxes,
     * schedules focus on the remembered channel.
     */
    public final void refreshChannelAdapter() {
        if (this.itemsStreams == null) {
            this.itemsStreams = new ArrayList();
        }
        // Appending is only possible when an adapter is already attached; otherwise the branch
        // below builds one.
        if (this.isAdp && this.adapterStream != null) {
            int oldSize = this.adapterStream.items.size();
            int newSize = this.itemsStreams.size();
            int added = newSize - oldSize;
            if (added > 0) {
                this.adapterStream.notifyItemRangeInserted(oldSize, added);
            } else if (added < 0) {
                this.adapterStream.notifyDataSetChanged();
            }
        } else {
            this.adapterStream = new ChannelListAdapter(this.itemsStreams, new LiveTvCallbacks(this));
            this.streamRecycler.setAdapter(this.adapterStream);
            updateEmptyState(false);
            // TvBox: scroll to remembered channel and give it focus
            if (DeviceUtils.isTvBox(this)) {
                // Focus memory is keyed by category, so each category reopens at its own
                // remembered channel.
                int memKey = selectedCategoryIndex;
                int savedIdx = channelFocusMemory.get(memKey, -1);
                // A remembered index is only used while still inside the list; otherwise the
                // memory is reset to 0 and focus goes to the first row.
                if (savedIdx >= 0 && savedIdx < itemsStreams.size()) {
                    final int target = savedIdx;
                    // Posted to the recycler so it runs after the new adapter has laid out its
                    // rows.
                    streamRecycler.post(new LiveTvTask2(this,target, 0));
                } else {
                    channelFocusMemory.put(memKey, 0);
                    streamRecycler.post(new LiveTvTask2(this,0, 0));
                }
            }
        }
        // Reset so the next refresh builds a fresh adapter unless a caller sets the flag again.
        this.isAdp = false;
    }

    /**
     * Chooses which of the category column, channel column and empty view to show from the current
     * list contents. With isError and some categories, only the category column is made visible
     * and the other two views keep their state. With no categories, both columns hide and the
     * empty view shows the no-data message; with categories but no channels, the no-channel
     * message shows.
     */
    public final void updateEmptyState(boolean isError) {
        // Returns silently if called before onCreate has looked up all three views.
        if (emptyView == null || streamRecycler == null || categoryRecycler == null) return;

        // 1. Kiểm tra thực tế trên bộ nhớ (Source of Truth)
        boolean hasCategory = this.itemsCategory != null && !this.itemsCategory.isEmpty();
        boolean hasChannel = this.itemsStreams != null && !this.itemsStreams.isEmpty();

        if (isError) {
            if (hasCategory) {
                // Có category: Giữ cột trái
                categoryRecycler.setVisibility(View.VISIBLE);

            } else {
                // Không có category: ẩn hết, hiện thông báo trung tâm
                categoryRecycler.setVisibility(View.GONE);
                streamRecycler.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);

                // Err_no_data_found giữ nguyên để báo lỗi hệ thống
                TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                if (tvEmpty != null) tvEmpty.setText(getString(R.string.err_no_data_found));
            }
        } else {
            if (hasCategory) {
                // Luôn hiện cột Category
               categoryRecycler.setVisibility(View.VISIBLE);

                if (hasChannel) {
                    // Có kênh: Hiện danh sách chính
                    streamRecycler.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    // Không có kênh: Hiện thông báo thân thiện ở cột phải
                    streamRecycler.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);

                    TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                    if (tvEmpty != null) tvEmpty.setText(getString(R.string.err_no_channel_found));
                }
            } else {
                // Chưa có gì cả: Ẩn hết, chỉ hiện emptyView
                categoryRecycler.setVisibility(View.GONE);
                streamRecycler.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);

                TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                if (tvEmpty != null) tvEmpty.setText(getString(R.string.err_no_data_found));
            }
        }
    }

    /** Open ExoPlayerLiveActivity in fullscreen, stopping split-screen playback. */
    public final void openFullPlayer(int channelIndex) {
        try {
            channelFocusMemory.put(selectedCategoryIndex, channelIndex);
        } catch (Exception e) {

        }
        this.stopPlayback();


        if (itemsStreams != null && channelIndex >= 0 && channelIndex < itemsStreams.size()) {
            // The full-screen player receives its data through AppConfig statics instead of intent
            // extras: the index and a copy of the current channel list.
            AppConfig.currentChannelIndex = channelIndex;
            if (!AppConfig.liveChannels.isEmpty()) AppConfig.liveChannels.clear();
            AppConfig.liveChannels.addAll(itemsStreams);
            Intent intent = new Intent(this, ExoPlayerLiveActivity.class);
            startActivity(intent);
        }
    }

    /** Dừng toàn bộ playback: video + audio + EPG + keep screen ON */
    public final void stopPlayback() {
        // Reset first so any EPG result still in flight fails the playingIndex check in
        // onEpgLoaded and is discarded.
        playingIndex = -1;
        if (exoPlayer != null) {
            // State 2 is buffering, so a stream that is still loading is also stopped; media items
            // are cleared in every case.
            if (exoPlayer.isPlaying() || exoPlayer.getPlaybackState() == 2) {
                exoPlayer.setPlayWhenReady(false);
                exoPlayer.stop();
            }
            exoPlayer.clearMediaItems();
        }
        if (playerView != null) {
            playerView.setKeepScreenOn(false);
        }
        // The reference is dropped after cancelling so a later call does not cancel it again.
        if (iptvLoader != null && iptvLoader.isRunning()) {
            iptvLoader.cancel();
            iptvLoader = null;
        }
        if (epgProgressBar != null) {
            epgProgressBar.setVisibility(View.GONE);
        }
        if (arrayListPost != null) {
            // Clearing the shared EPG list and notifying the adapter leaves the EPG panel empty
            // until the next playChannel.
            arrayListPost.clear();
        }
        if (adapterEpg != null) {
            adapterEpg.notifyDataSetChanged();
        }
    }

    /** Handles EPG data loaded for the given channel. */
    public final void onEpgLoaded(int channelIndex, List si) {
        // Discard the result if finishing or the user already tuned to a different channel
        if (isFinishing() || channelIndex != playingIndex) {
            // The spinner is still hidden on a discarded result, so it never stays up for a
            // channel that is no longer playing.
            if (epgProgressBar != null) epgProgressBar.setVisibility(View.GONE);
            return;
        }
        // Find the "listings" placeholder in the shared array
        int listingsIdx = -1;
        // playChannel adds a "listings" section after the "logo" section; the loop finds it by
        // type instead of trusting its position.
        for (int i = 0; i < arrayListPost.size(); i++) {
            if ("listings".equals(((SectionItem) arrayListPost.get(i)).type)) {
                listingsIdx = i;
                break;
            }
        }

        if (listingsIdx != -1) {
            // Inject EPG data directly into the placeholder
            ((SectionItem) arrayListPost.get(listingsIdx)).items = (ArrayList) si;
            runOnUiThread(new LiveTvTask2(this,listingsIdx, 3));
        } else {
            runOnUiThread(new LiveTvRunnable(this,3));
        }
    }

    // ==================== TV Box remote navigation ====================

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Phones and tablets keep the default key handling; the remapping below applies only to TV
        // boxes.
        if (!DeviceUtils.isTvBox(this) ) {
            return super.dispatchKeyEvent(event);
        }
        // Only key-down events are remapped; key-up and other keys fall through to the default
        // handling at the end.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            View focused = getCurrentFocus();

            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

                if (focused != null && isViewDescendantOf(categoryRecycler, focused)) {
                    // Enters the channel list at the row remembered for the selected category, or
                    // row 0 if none.
                    int targetPos = channelFocusMemory.get(selectedCategoryIndex, 0);
                    // Go to channel list

                    streamRecycler.post(new LiveTvTask2(this,targetPos, 4));
                    return true;
                }
                if (focused != null && isViewDescendantOf(streamRecycler, focused)) {
                    // Moving right from a channel only goes to the EPG panel while it is visible;
                    // otherwise the event falls through to normal focus search.
                    if (epgRecycler != null && epgRecycler.getVisibility() == View.VISIBLE) {
                        epgRecycler.post(new LiveTvRunnable(this,5));
                        return true;
                    }
                }
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Channel → Category (same category)
                if (focused != null && isViewDescendantOf(streamRecycler, focused)) {
                    categoryRecycler.post(new LiveTvRunnable(this,6));
                    return true;
                }
                // EPG → Channel
                if (focused != null && isViewDescendantOf(epgRecycler, focused)) {
                    // Returns to the remembered channel of the current category rather than to
                    // whatever row is nearest.
                    int pos = channelFocusMemory.get(selectedCategoryIndex, 0);
                    // Go to channel list

                    streamRecycler.post(new LiveTvTask2(this,pos, 5));
                    return true;
                }
            }

        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Starts loading the current page for the current category, cancelling any running loader of
     * the same kind first so two pages cannot race. Playlist mode uses CategoryLoader keyed by the
     * category name in streamId; other modes use ItemListLoader, which also gets catId.
     */
    public final void loadChannels() {
        if (pageType.equals("playlist")) {
            if (playlistLoader != null && playlistLoader.isRunning()) {
                playlistLoader.cancel();
            }
            playlistLoader = new CategoryLoader(this, pageIndex, streamId, new AppDataHelper(4, this, streamId));
            playlistLoader.execute(""); // GỌI LUÔN, không cần delay
        } else {
            if (streamLoader != null && streamLoader.isRunning()) {
                streamLoader.cancel();
            }
            streamLoader = new ItemListLoader(this, pageIndex, streamId,catId, new AppDataHelper(4, this, streamId));
            streamLoader.execute(""); // GỌI LUÔN

        }
    }


    /**
     * Starts preview playback of one channel. The guards return without stopping the current
     * stream when the activity is finishing, the player is released, or the index is outside
     * itemsStreams.
     */
    public final void playChannel(int index) {
        if (isFinishing() || exoPlayer == null) return;
        if (itemsStreams == null || index < 0 || index >= itemsStreams.size()) return;

        stopPlayback();
        // Set after stopPlayback, which resets it to -1; the reverse order would leave no channel
        // marked as playing.
        playingIndex = index;
        // Cập nhật highlight kênh đang chọn
        if (adapterStream != null) {
            adapterStream.setSelectedPosition(index);
        }

        String streamUrl = null;
        if (itemsStreams != null && index >= 0 && index < itemsStreams.size()) {
            StreamItem stream = (StreamItem) itemsStreams.get(index);
            int typeStre = settings.getStreamType();
            // Stream type 1 requests an MPEG-TS URL, any other value an HLS playlist.
            String extension = (typeStre == 1) ? ".ts" : ".m3u8";

            // A custom server omits the "live/" path part. For example, with streamId 42 and the
            // default type, the URL ends in user + "/" + password + "/42.m3u8".
            if (Boolean.TRUE.equals(settings.isCustomServer())) {
                streamUrl = settings.getBaseUrl("") + settings.getUsername() + "/" + settings.getPassword() + "/" + stream.streamId + extension;
            } else {
                streamUrl = settings.getBaseUrl("") + "live/" + settings.getUsername() + "/" + settings.getPassword() + "/" + stream.streamId + extension;
            }
        }
        if (streamUrl != null) {
            Uri uri = Uri.parse(streamUrl);
            // The extension decides the branch: ".m3u8" is inferred as HLS and goes to case 2,
            // while ".ts" has no specific type and falls to the progressive case 4.
            int type = Util.inferContentType(uri);
            MediaItem item = MediaItem.fromUri(uri);
            MediaSource mediaSource;
            switch (type) {
                case 0:
                    // For DASH and SmoothStreaming, media chunks load through dataSourceFactory,
                    // which reports to the bandwidth meter, while manifests load through a factory
                    // without it.
                    androidx.media3.exoplayer.dash.DefaultDashChunkSource.Factory adf0 = new androidx.media3.exoplayer.dash.DefaultDashChunkSource.Factory(dataSourceFactory);
                    DefaultDataSource.Factory vlcdsf0 = openStream(false);
                    mediaSource = new DashMediaSource.Factory(adf0, vlcdsf0).createMediaSource(item);
                    break;
                case 1:
                    DefaultDataSource.Factory sdf1 = dataSourceFactory;
                    androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource.Factory adf1 = new androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource.Factory(sdf1);
                    DefaultDataSource.Factory vlcdsf1 = openStream(false);
                    mediaSource = new SsMediaSource.Factory(adf1, vlcdsf1).createMediaSource(item);
                    break;
                case 2:
                    DefaultDataSource.Factory sdf2 = dataSourceFactory;
                    mediaSource = new HlsMediaSource.Factory(sdf2).createMediaSource(item);
                    break;
                case 3:
                    // RTSP uses its own transport and does not take the HTTP data source factory.
                    mediaSource = new RtspMediaSource.Factory().createMediaSource(item);
                    break;
                case 4:
                    DefaultDataSource.Factory sdf4 = dataSourceFactory;
                    // The factory gives the item its DRM session manager and checks loading every 1 MiB.
                    mediaSource = new ProgressiveMediaSource.Factory(sdf4).createMediaSource(item);
                    break;
                default:
                    throw new IllegalStateException("Unsupported type: " + type);
            }
            exoPlayer.setMediaSource(mediaSource);
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
            // The EPG panel is rebuilt for the new channel: a "logo" section, then a "listings"
            // section holding one loading row that onEpgLoaded replaces with the real entries.
            arrayListPost.clear();
            SectionItem sectionChalend = new SectionItem("logo");
            ArrayList<StreamItem> chaInfo = new ArrayList<>();
            chaInfo.add((StreamItem) itemsStreams.get(index));
            arrayListPost.add(sectionChalend);
            SectionItem sectionEpg = new SectionItem("listings");
            ArrayList<EpgEntry> epgItems = new ArrayList<>();
            // The loading text is stored Base64-encoded, like the titles of the other entries the
            // adapter shows.
            String pg = EncrypterUtils.toBase64("Loading EPG...");
            epgItems.add(new EpgEntry(pg, "", ""));
            sectionEpg.items = epgItems;
            arrayListPost.add(sectionEpg);

            if (adapterEpg != null) adapterEpg.notifyDataSetChanged();
            // The EPG list stays hidden and the spinner shows until the loaded listings are
            // handled through onEpgLoaded.
            if (epgRecycler != null) epgRecycler.setVisibility(View.GONE);
            if (epgProgressBar != null) epgProgressBar.setVisibility(View.VISIBLE);

            Log.d("EPG", "arrayListPost size after placeholder: " + arrayListPost.size());
            for (int _pi = 0; _pi < arrayListPost.size(); _pi++) {
                Log.d("EPG", "post[" + _pi + "] type=" + ((SectionItem) arrayListPost.get(_pi)).type);
            }

            if (itemsStreams != null && index >= 0 && index < itemsStreams.size() && index == playingIndex) {
                runOnUiThread(new LiveTvRunnable(this,1));
                Executor executor = Executors.newSingleThreadExecutor();
                // A new single-thread executor is created for each play and passed to the task
                // together with the channel index, which onEpgLoaded later compares with
                // playingIndex.
                executor.execute(new androidx.activity.ShortEpgTask(this,index,executor, 2));
            }
        }
    }

    /**
     * Builds an HTTP data source factory with a fixed user agent and redirect rules, wrapped in
     * DefaultDataSource.Factory so non-HTTP URIs also resolve. A true argument attaches the
     * bandwidth meter as transfer listener; false passes null, so those requests do not affect
     * bitrate estimates.
     */
    public final DefaultDataSource.Factory openStream(boolean epgStream) {
        DefaultBandwidthMeter vlcOptions = epgStream ? options : null;
        DefaultHttpDataSource.Factory vlcAgent = new DefaultHttpDataSource.Factory();
        ActivityDialog prefs = this.settings;
        prefs.getClass();
        prefs = this.settings;
        prefs.getClass();

        vlcAgent.setUserAgent("StreamBox LibVLC/3.0.18");
        vlcAgent.setTransferListener(vlcOptions);
        // Allows redirects that switch between http and https, and keeps a POST method when
        // following a 302 instead of switching to GET.
        vlcAgent.setAllowCrossProtocolRedirects(true);
        vlcAgent.setKeepPostFor302Redirects(true);
        return new DefaultDataSource.Factory(this, vlcAgent);
    }

}
