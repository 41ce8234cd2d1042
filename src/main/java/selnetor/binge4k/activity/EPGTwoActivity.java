package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.PlayerAPI;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;

import app.callback.CallbackDispatcher;
import app.callback2.ActivityCallback;
import app.callback2.IptvLoadTask;
import app.listeners.ActivityInsetsListener;
import app.listeners.EpgPlayClickListener;
import app.listeners.PlayerEventListener;
import app.media.AppDataHelper;
import app.models.StreamItem;
import app.ui.adapters.EpgAdapter;
import app.ui.adapters.MultiTypeAdapter;
import app.util.Constants;
import prefs.ActivityDialog;
import screen.MediaTypeFactory;
import tasks.AsyncTask2;

import selnetor.binge4k.R;

/**
 * TV guide with a preview: the live channels on the left; a selected channel plays in the preview
 * and its programme listing loads below it. The play button opens the full live player on the
 * selected channel.
 */
public class EPGTwoActivity extends BaseActivity {

    public static final CookieManager cookieManager;

    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public ActivityDialog settings;
    public final ArrayList channels = new ArrayList();
    public StreamItem currentChannel;
    public int selected = 0;
    public MultiTypeAdapter adapter;

    public RecyclerView channelRecycler, epgRecycler;
    public ProgressBar progressBar;
    public TextView emptyView;
    public PlayerView playerView;
    public ExoPlayer player;
    public IptvLoadTask epgTask;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_epg_two;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(18));
        MediaTypeFactory.applyWindowSettings(this);
        MediaTypeFactory.applyDisplaySettings(this);
        MediaTypeFactory.applyScreenSettings(this);
        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new EpgPlayClickListener(this, 0));
        findViewById(R.id.btn_play).setOnClickListener(new EpgPlayClickListener(this, 1));

        settings = new ActivityDialog(this, 12);
        progressBar = findViewById(R.id.pb);
        emptyView = findViewById(R.id.tv_epg_empty);
        channelRecycler = findViewById(R.id.rv);
        channelRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        epgRecycler = findViewById(R.id.rv_epg);
        epgRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        playerView = findViewById(R.id.exoPlayerView);
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        playerView.setUseController(false);
        player.addListener(new PlayerEventListener(this, playerView, 0));

        loadChannels();
    }

    @Override
    public final void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (currentChannel != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onDestroy() {
        if (epgTask != null && epgTask.isRunning()) {
            epgTask.cancel();
        }
        player.release();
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

    // The live channels from the database, off the main thread; the first one is selected.
    public final void loadChannels() {
        new AsyncTask2() {
            @Override
            public Object doInBackground(Object param) {
                try {
                    channels.addAll(new AppDataHelper(EPGTwoActivity.this, 17).getAllChannels());
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            @Override
            public void onPostExecute(Object result) {
                if (isFinishing() || channels.isEmpty()) {
                    populateEpg(EPGTwoActivity.this, null);
                    return;
                }
                adapter = new MultiTypeAdapter(EPGTwoActivity.this, channels, new CallbackDispatcher(EPGTwoActivity.this, 6), (byte) 0);
                channelRecycler.setAdapter(adapter);
                showCategory(selected);
            }
        }.execute(null);
    }

    // Plays the channel at position in the preview and loads its listing.
    public final void showCategory(int position) {
        if (position < 0 || position >= channels.size()) {
            return;
        }
        currentChannel = (StreamItem) channels.get(position);
        String extension = settings.getStreamFormat() == 1 ? ".ts" : ".m3u8";
        player.setMediaItem(MediaItem.fromUri(PlayerAPI.getLiveURL(settings.getServerUrl(), settings.getPort(""),
                settings.getUsername(), settings.getPassword(), currentChannel.streamId, extension)));
        player.prepare();
        player.setPlayWhenReady(true);

        if (epgTask != null && epgTask.isRunning()) {
            epgTask.cancel();
        }
        epgTask = new IptvLoadTask(this, new ActivityCallback(this, 11),
                Constants.buildParams("get_simple_data_table", "stream_id", currentChannel.streamId,
                        settings.getUsername(), settings.getPassword()));
        epgTask.execute(null);
    }

    // The listing of the selected channel, or the empty message when list is null.
    public static void populateEpg(EPGTwoActivity activity, ArrayList list) {
        if (list == null) {
            activity.epgRecycler.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        activity.emptyView.setVisibility(View.GONE);
        activity.epgRecycler.setVisibility(View.VISIBLE);
        activity.epgRecycler.setAdapter(new EpgAdapter(activity.settings.isUse24Hour(), list));
    }
}
