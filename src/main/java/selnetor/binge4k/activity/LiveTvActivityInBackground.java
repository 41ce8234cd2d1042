/*
 * Plays live TV channels in a landscape screen with a category list, a paged channel list, an
 * embedded ExoPlayer preview and an EPG panel. onCreate reads the page type from the intent, wires
 * the views, builds a bandwidth meter and an HTTP data source factory, creates the player, then
 * posts a LiveTvTask to the main looper. loadCategories picks a loader by page type, and
 * showChannels and updateContentVisibility present the shared channels list. playChannel builds
 * the stream URL from the stored account settings, gives the player a matching media source and
 * resets epgItems. setEpgData appends a listings section to that same list. The lifecycle methods
 * stop the player or release it, depending on keepPlaying.
 */
package selnetor.binge4k.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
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
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.EncrypterUtils;
import androidx.victortech.utils.NetworkUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;


import app.listeners.ActivityInsetsListener;
import app.listeners.LiveTvTask;
import app.listeners.LiveTvClickListener;
import app.listeners.LiveTvCallback;
import app.listeners.LiveTvLoadCallback;
import app.listeners.LiveTvBackgroundListener;
import app.listeners.PlayerEventListener;
import app.listeners.EndOfListScrollListener;



import app.media.AppDataHelper;
import androidx.media3.datasource.DefaultDataSource;

import androidx.media3.exoplayer.ExoPlayer;

import app.ui.ActivityUtils;
import app.ui.adapters.EpgAdapter;
import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.ChannelListAdapter;

import prefs.ActivityDialog;

import androidx.media3.exoplayer.dash.DefaultDashChunkSource;

import androidx.media3.datasource.DefaultHttpDataSource;



import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;

import common.CommonHelpers;

import app.callback2.CategoryLoader;
import app.callback2.IptvLoadTask;
import app.callback2.ItemListLoader;

import app.models.GroupEntry;
import app.models.EpgEntry;
import app.models.SectionItem;
import app.models.StreamItem;

import androidx.core.view.ViewCompat;



import androidx.media3.common.MediaItem;



import androidx.media3.common.util.Util;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;

import app.util.Constants;

import okhttp3.RequestBody;

import screen.MediaTypeFactory;

import app.dialogs.DialogHelper;

import selnetor.binge4k.R;

public class LiveTvActivityInBackground extends BaseActivity {
    /**
     * Shared by every instance. onCreate reinstalls it as the process-wide default CookieHandler
     * right after buildDataSourceFactory has swapped in a fresh one.
     */
    public static final CookieManager cookieManager = new CookieManager();
    public CategoryLoader playlistTask;
    public ItemListLoader streamTask;
    public ActivityDialog settings;
    public DefaultDataSource.Factory httpDataSourceFactory;
    public Boolean isLoading = false;
    public Boolean hasLoaded = false;
    public Boolean firstPage = false;
    /**
     * Cleared on every onResume. onPause and onStop stop the player only while this is true, so it
     * must be set after the resume for playback to be cut.
     */
    public boolean keepPlaying;
    public ProgressBar progressBar;
    public ProgressBarView epgProgressBar;
    public FrameLayout emptyContainer;
    /**
     * Page number handed to both loaders in loadCategories.
     */
    public int page = 1;
    public String categoryId = "0";
    public int categoryIndex = 0;
    /**
     * Replaced in onCreate by the intent's pageType extra. "playlist" selects CategoryLoader and
     * hides the category filter; any other value takes the ItemListLoader path.
     */
    public String pageType = "online";
    public ProgressDialog progressDialog;
    /**
     * Index into categories read by playCurrentChannel. Because it starts at 1, categories needs
     * at least two entries before that call.
     */
    public int selectedIndex = 1;
    public RecyclerView channelRecycler;
    public RecyclerView categoryRecycler;
    /**
     * Raw list shared with ChannelListAdapter. playChannel casts entries by index, so every entry
     * must be a StreamItem.
     */
    public ArrayList channels;
    public ArrayList categories;
    public ExoPlayer player;
    public ChannelListAdapter channelAdapter;
    public CategoryAdapter rowAdapter;
    public DefaultBandwidthMeter bandwidthMeter;
    /**
     * Final, so the EpgAdapter built in setEpgData keeps reading the same list. playChannel clears
     * it and puts a logo section first, and setEpgData appends the listings section after it.
     */
    public final ArrayList epgItems = new ArrayList();
    /**
     * Time in ms of the last accepted playChannel call, used for the 500 ms debounce.
     */
    public long lastClickTime = 0;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    public final ActivityResultLauncher resultLauncher = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new LiveTvBackgroundListener(this)
    );

    static {
        // Accepts cookies only from the server the request was sent to.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public final int getLayoutResourceId() {
        return R.layout.activity_list_for_tv_background;
    }

    /**
     * Builds the playback data source factory: an HTTP factory with a fixed user agent that
     * follows cross-protocol redirects and keeps POST on 302, wrapped in DefaultDataSource so
     * non-HTTP URIs also resolve. With useBandwidthMeter false the transfer listener is null, so
     * those transfers leave the meter's estimate untouched. onCreate passes true for the shared
     * httpDataSourceFactory; playChannel passes false for DASH and Smooth Streaming manifests.
     */
    public final DefaultDataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        DefaultBandwidthMeter bandwidthMeter = useBandwidthMeter ? this.bandwidthMeter : null;
        CookieManager userAgent = new CookieManager();
        userAgent.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        // Each call installs a new CookieManager as the process-wide default, replacing whatever
        // handler was set before, including the static cookieManager.
        CookieHandler.setDefault(userAgent);
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        factory.setUserAgent("Binge4k LibVLC/3.0.18");
        factory.setTransferListener(bandwidthMeter);
        factory.setAllowCrossProtocolRedirects(true);
        factory.setKeepPostFor302Redirects(true);
        return new DefaultDataSource.Factory(this, factory);
    }


    /**
     * Starts the load for the current page and category. "playlist" uses CategoryLoader with a
     * LiveTvLoadCallback; any other page type uses ItemListLoader, which also receives
     * categoryIndex. The task is kept in a field so it stays reachable after this method returns.
     */
    public final void loadCategories() {
        if (this.pageType.equals("playlist")) {
            this.playlistTask = new CategoryLoader(this, this.page, this.categoryId, new LiveTvLoadCallback(this, 1));
            this.playlistTask.execute(null);
        } else {
            this.streamTask = new ItemListLoader(this, this.page, this.categoryId, this.categoryIndex, new LiveTvCallback(this, 1));
            this.streamTask.execute(null);
        }
    }

    /**
     * Requires categories to contain selectedIndex. A locked category shows the dialog and returns
     * without scheduling playback.
     */
    public final void playCurrentChannel() {
        // Locked categories go through the dialog first
        if (Constants.isLocked(((GroupEntry) this.categories.get(this.selectedIndex)).id)) {
            DialogHelper.showChildCountDialog(this, this.selectedIndex, new LiveTvBackgroundListener(this));
            return;
        }

        // A zero delay still defers the task until the current main-thread message has finished.
        new Handler(Looper.getMainLooper()).postDelayed(new LiveTvTask(this, 0), 0L);
    }

    /**
     * Plays channels.get(index) in the embedded player and restarts the EPG panel for that
     * channel. Nothing happens when player is null, and index must be valid for channels.
     */
    public final void playChannel(int index) {
        // Debounce double clicks
        long currentTime = System.currentTimeMillis();
        // Trace: a call at 1000 ms is accepted. Calls at 1300 and 1400 are dropped (300 and 400
        // are under 500), and lastClickTime stays at 1000. A call at 1500 is accepted.
        if (currentTime - lastClickTime < 500) {
            return;
        }
        lastClickTime = currentTime;

        // Update adapter
        if (this.channelAdapter != null) {
            // Any exception from the adapter is swallowed, so playback still goes ahead.
            try {
                this.channelAdapter.setSelectedPosition(index);
            } catch (Exception e) {
            }
        }

        ArrayList epgItems = this.epgItems;
        if (this.player != null) {
            // Build URL string
            String streamExtension = this.settings.getStreamFormat() == 1 ? ".ts" : ".m3u8";
            String url;

            // The URL joins the server prefix, an optional live/ segment, username, password,
            // stream id and suffix with slashes; the direct path option drops live/. Comparing
            // against Boolean.TRUE makes a null result count as false.
            if (Boolean.TRUE.equals(this.settings.isDirectStreamPath())) {
                url = this.settings.getServerUrl("") + this.settings.getUsername() + "/" +
                        this.settings.getPassword() + "/" + ((StreamItem) this.channels.get(index)).streamId + streamExtension;
            } else {
                url = this.settings.getServerUrl("") + "live/" + this.settings.getUsername() + "/" +
                        this.settings.getPassword() + "/" + ((StreamItem) this.channels.get(index)).streamId + streamExtension;
            }

            Uri uri = Uri.parse(url);
            // For an http URL ending in .m3u8 this yields 2, the HLS branch. For one ending in .ts
            // it yields 4, so the progressive branch is used.
            int type = Util.inferContentType(uri);
            MediaItem mediaItem = MediaItem.fromUri(uri);

            MediaSource mediaSource;
            switch (type) {
                case 0: // DASH
                    // DASH chunks load through the metered httpDataSourceFactory, while the
                    // manifest uses a fresh unmetered factory.
                    mediaSource = new DashMediaSource.Factory(
                            new DefaultDashChunkSource.Factory(this.httpDataSourceFactory),
                            this.buildDataSourceFactory(false)
                    ).createMediaSource(mediaItem);
                    break;
                case 1: // Smooth Streaming
                    // Same split as DASH: metered factory for chunks, unmetered one for the
                    // manifest.
                    mediaSource = new SsMediaSource.Factory(
                            new DefaultSsChunkSource.Factory(this.httpDataSourceFactory),
                            this.buildDataSourceFactory(false)
                    ).createMediaSource(mediaItem);
                    break;
                case 2: // HLS
                    mediaSource = new HlsMediaSource.Factory(this.httpDataSourceFactory).createMediaSource(mediaItem);
                    break;
                case 3: // RTSP
                    // RTSP uses its own transport and does not use either HTTP data source
                    // factory.
                    mediaSource = new RtspMediaSource.Factory().createMediaSource(mediaItem);
                    break;
                case 4: { // Progressive
                    // The factory gives the item its DRM session manager and checks loading every 1 MiB.
                    mediaSource = new ProgressiveMediaSource.Factory(this.httpDataSourceFactory).createMediaSource(mediaItem);
                    break;
                }
                default:
                    // Any other content type ends playChannel with an exception before the player
                    // is touched.
                    throw new IllegalStateException(CommonHelpers.appendNumber(type, "Unsupported type: "));
            }

            // setMediaSource replaces whatever was playing. prepare starts loading, and
            // playWhenReady begins output as soon as enough is buffered.
            this.player.setMediaSource(mediaSource);
            this.player.prepare();
            this.player.setPlayWhenReady(true);

            // Update EPG
            epgItems.clear();
            // The EPG list is rebuilt from scratch; its first section holds only the selected
            // channel, shown as the logo row.
            SectionItem sectionItem = new SectionItem("logo");
            ArrayList logoList = new ArrayList();
            logoList.add((StreamItem) this.channels.get(index));
            sectionItem.items = logoList;
            epgItems.add(sectionItem);

            // The listings request is sent only when online. Offline, the panel keeps just the
            // logo section and a toast explains why.
            if (NetworkUtils.isConnected(this)) {
                LiveTvCallback callback = new LiveTvCallback(this, 0);
                // The request names the get_simple_data_table action for this stream id along with
                // the account credentials. The reply goes to the LiveTvCallback built with 0.
                RequestBody request = Constants.buildRequest("get_simple_data_table", "stream_id",
                        ((StreamItem) this.channels.get(index)).streamId, this.settings.getUsername(), this.settings.getPassword());
                new IptvLoadTask(this, callback, request).execute(null);
            } else {
                Toasty.makeText(this, getString(R.string.err_internet_not_connected), 0);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge is enabled before super.onCreate.
        androidx.activity.EdgeToEdge.enable(this);
        super.onCreate(bundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        View themeBg = this.findViewById(R.id.theme_bg);
        ActivityInsetsListener listener = new ActivityInsetsListener(21);
        ViewCompat.setOnApplyWindowInsetsListener(themeBg, listener);
        MediaTypeFactory.setupWindow(this);
        // Overwrites the "online" default. If the extra is missing, the field becomes null and the
        // pageType.equals check further down throws.
        this.pageType = this.getIntent().getStringExtra("pageType");
        MediaTypeFactory.setupSystemBars(this);
        MediaTypeFactory.setupScreen(this);
        ((TextView) this.findViewById(R.id.tv_page_title)).setText(this.getString(R.string.live_tv_home));
        this.findViewById(R.id.theme_bg).setBackgroundResource(ActivityUtils.getThemeBackground(this));
        this.findViewById(R.id.iv_back_page).setOnClickListener(new LiveTvClickListener(this, 2));
        if (DeviceUtils.isTvBox(this)) {
            this.findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        final LinearLayout previewContainer = findViewById(R.id.col_preview);
        if (previewContainer != null) {
            // Calling equalsIgnoreCase on the literal tolerates a null pageType. The preview is
            // shown only for live and online pages.
            if ("live".equalsIgnoreCase(pageType) || "online".equalsIgnoreCase(pageType)) {
                previewContainer.setVisibility(View.VISIBLE);
            } else {
                previewContainer.setVisibility(View.GONE);
            }
        }

        this.progressBar = (ProgressBar)this.findViewById(R.id.pb);
        this.epgProgressBar = (ProgressBarView)this.findViewById(R.id.pb_epg);
        this.emptyContainer = (FrameLayout)this.findViewById(R.id.fl_empty);
        this.channelRecycler = (RecyclerView)this.findViewById(R.id.rv);
        this.categoryRecycler = (RecyclerView)this.findViewById(R.id.rv_cat);
        this.progressDialog = new ProgressDialog(this);
        this.channels = new ArrayList();
        this.categories = new ArrayList();
        this.settings = new ActivityDialog(this, 12);
        new AppDataHelper(this, 17);
        TextView title1 = (TextView)this.findViewById(R.id.tv_title);
        TextView title2 = (TextView)this.findViewById(R.id.tv_time);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.channelRecycler.setLayoutManager(layoutManager);
        this.channelRecycler.setItemAnimator(new DefaultItemAnimator());
        this.channelRecycler.addOnScrollListener(new EndOfListScrollListener(this, layoutManager, 3));
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.categoryRecycler.setLayoutManager(categoryLayoutManager);
        this.categoryRecycler.setItemAnimator(new DefaultItemAnimator());

        this.findViewById(R.id.iv_search).setOnClickListener(new LiveTvClickListener(this, 0));
        // Playlist pages hide the category filter, so its click listener is wired only for other
        // page types.
        if (this.pageType.equals("playlist")) {
            this.findViewById(R.id.btn_cat_filter).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.btn_cat_filter).setOnClickListener(new LiveTvClickListener(this, 1));
        }
        final long initialBitrateEstimate = -9223372036854775807L;
        final Context applicationContext = this.getApplicationContext();
        // Eight entries: key 0 gets 1,000,000 bits per second and the other seven keys get
        // initialBitrateEstimate. Each pair goes to setInitialBitrateEstimate, whose first
        // argument is a network type.
        final HashMap hashMap = new HashMap<>(8);
        hashMap.put(0, 1000000L);
        hashMap.put(2, initialBitrateEstimate);
        hashMap.put(3, initialBitrateEstimate);
        hashMap.put(4, initialBitrateEstimate);
        hashMap.put(5, initialBitrateEstimate);
        hashMap.put(10, initialBitrateEstimate);
        hashMap.put(9, initialBitrateEstimate);
        hashMap.put(7, initialBitrateEstimate);
        final DefaultBandwidthMeter.Builder bandwidthBuilder = new DefaultBandwidthMeter.Builder(applicationContext);
        ((HashMap<Integer, Long>) hashMap).forEach(bandwidthBuilder::setInitialBitrateEstimate);
        this.bandwidthMeter = bandwidthBuilder.build();
        // Built after the meter exists, so the shared factory reports its transfers to it.
        this.httpDataSourceFactory = this.buildDataSourceFactory(true);
        // buildDataSourceFactory has just replaced the default CookieHandler with a fresh manager,
        // so the static cookieManager is reinstated here.
        if ((CookieHandler.getDefault()) != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        final ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        this.player = builder.build();
        final PlayerView playerView2 = (PlayerView)this.findViewById(R.id.exoPlayerView);
        playerView2.setPlayer(this.player);
        playerView2.setUseController(true);
        playerView2.requestFocus();
        playerView2.setResizeMode(3);
        // Scale-to-fit-with-cropping fills the view and crops the overflow instead of
        // letterboxing.
        this.player.setVideoScalingMode(androidx.media3.common.C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        this.player.addListener(new PlayerEventListener(this, playerView2, 1));
        // Posted last, so it runs after onCreate has set up the player and views.
        new Handler(Looper.getMainLooper()).postDelayed(new LiveTvTask(this, 2), 0L);
    }

    @Override
    public final void onDestroy() {
        // Cancels a visible progress dialog so it does not outlive the activity window.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        try {
            if (this.player != null) {
                try {
                    // A failure while stopping is ignored, so clearing and release still run.
                    this.player.setPlayWhenReady(false);
                    this.player.stop();
                }
                catch (Exception ex) {}
                this.player.clearMediaItems();
                final PlayerView playerView = (PlayerView)this.findViewById(R.id.exoPlayerView);
                if (playerView != null) {
                    playerView.setKeepScreenOn(false);
                }
                // After release the field is set to null, so playChannel skips playback from then
                // on. The outer catch keeps a player failure from skipping super.onDestroy.
                this.player.release();
                this.player = null;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Stops playback and clears media but keeps the player instance, unlike onDestroy, so
     * playChannel can prepare it again.
     */
    public final void releasePlayer() {
        try {
            if (this.player != null) {
                this.player.setPlayWhenReady(false);
                this.player.stop();
                this.player.clearMediaItems();
                final PlayerView playerView = (PlayerView)this.findViewById(R.id.exoPlayerView);
                if (playerView != null) {
                    playerView.setKeepScreenOn(false);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        // Action 0 is ACTION_DOWN. Key 4 is BACK, which finishes the activity; key 3 is HOME,
        // which goes to the home screen. Other keys and key-up events fall through to the default
        // handling.
        if (keyEvent.getAction() == 0) {
            if (n == 4) {
                this.finish();
                return true;
            }
            if (keyEvent.getAction() == 0 && n == 3) {
                ActivityUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(n, keyEvent);
    }

    /**
     * The first batch builds the adapter and focuses the list. Later calls only announce one
     * insertion at the last position (21 channels gives position 20), so each later call reports a
     * single new row.
     */
    public final void showChannels() {
        if (Boolean.FALSE.equals(this.hasLoaded)) {
            this.channelAdapter = new ChannelListAdapter(this.channels, new LiveTvBackgroundListener(this));
            this.channelRecycler.setAdapter(this.channelAdapter);
            this.channelRecycler.requestFocus();
            this.updateContentVisibility();
        } else {
            this.channelAdapter.notifyItemInserted(this.channels.size() - 1);
        }
    }

    /**
     * Shows the channel list when it has entries; otherwise shows a fresh empty-row view. The
     * container is cleared first so repeated calls do not stack views.
     */
    public final void updateContentVisibility() {
        if (!this.channels.isEmpty()) {
            this.channelRecycler.setVisibility(View.VISIBLE);
            this.emptyContainer.setVisibility(View.GONE);
            return;
        }
        this.channelRecycler.setVisibility(View.GONE);
        this.emptyContainer.setVisibility(View.VISIBLE);
        this.emptyContainer.removeAllViews();
        final View inflate = ((LayoutInflater)this.getSystemService("layout_inflater")).inflate(R.layout.row_empty, null);
        this.emptyContainer.addView(inflate);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The player is only stopped, not released, so it can be reused.
        if (this.keepPlaying) {
            this.releasePlayer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reset on every resume so a stale flag does not stop playback at the next pause.
        this.keepPlaying = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Same check as onPause. Calling releasePlayer again after onPause only repeats stop and
        // clear.
        if (this.keepPlaying) {
            this.releasePlayer();
        }
    }

    /**
     * Static and takes the activity explicitly. Each call appends a listings section to epgItems
     * and rebuilds the EPG RecyclerView with a new EpgAdapter. A null or empty list becomes a
     * single placeholder EpgEntry, so the section is never blank.
     */
    public static void setEpgData(final LiveTvActivityInBackground liveTvActivityInBackground, final ArrayList list) {
        final ArrayList epgItems = liveTvActivityInBackground.epgItems;
        final SectionItem sectionItem = new SectionItem("listings");
        if (list == null || list.isEmpty()) {
            final ArrayList list2 = new ArrayList();
            list2.add(new EpgEntry(EncrypterUtils.toBase64("No Data Found"), "", ""));
            sectionItem.items = list2;
        }
        else {
            sectionItem.items = list;
        }
        epgItems.add(sectionItem);
        final RecyclerView recyclerView = (RecyclerView)liveTvActivityInBackground.findViewById(R.id.rv_epg);
        recyclerView.setLayoutManager(new LinearLayoutManager(liveTvActivityInBackground, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The time format follows the settings' 24-hour option.
        recyclerView.setAdapter(new EpgAdapter(liveTvActivityInBackground, liveTvActivityInBackground.settings.is24HourClock(), epgItems));
        // Scrolls to the newest section. After playChannel's reset and one call there are two
        // sections, so this is position 1, the listings.
        recyclerView.scrollToPosition(epgItems.size() - 1);
    }
}
