package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;

import java.util.ArrayList;

import app.callback.CallbackDispatcher;
import app.callback2.IptvLoadTask;
import app.interfaces.EpgListener;
import app.listeners.ActivityInsetsListener;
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
 * TV guide: the live channels on the left and the programme listing of the selected channel.
 */
public class EPGOneActivity extends BaseActivity {

    public ActivityDialog settings;
    public final ArrayList channels = new ArrayList();
    public int selected = 0;
    public MultiTypeAdapter adapter;

    public RecyclerView channelRecycler, epgRecycler;
    public ProgressBar progressBar;
    public TextView emptyView;
    public IptvLoadTask epgTask;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_epg_one;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(20));
        MediaTypeFactory.applyWindowSettings(this);
        MediaTypeFactory.applyDisplaySettings(this);
        MediaTypeFactory.applyScreenSettings(this);
        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());

        settings = new ActivityDialog(this, 12);
        progressBar = findViewById(R.id.pb);
        emptyView = findViewById(R.id.tv_epg_empty);
        channelRecycler = findViewById(R.id.rv);
        channelRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        epgRecycler = findViewById(R.id.rv_epg);
        epgRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The live channels from the database, off the main thread; the first one is selected.
        new AsyncTask2() {
            @Override
            public Object doInBackground(Object param) {
                try {
                    channels.addAll(new AppDataHelper(EPGOneActivity.this, 17).getAllChannels());
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            @Override
            public void onPostExecute(Object result) {
                if (isFinishing()) {
                    return;
                }
                if (channels.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                adapter = new MultiTypeAdapter(EPGOneActivity.this, channels, new CallbackDispatcher(EPGOneActivity.this, 5), (byte) 0);
                channelRecycler.setAdapter(adapter);
                refreshList();
            }
        }.execute(null);
    }

    @Override
    public final void onDestroy() {
        if (epgTask != null && epgTask.isRunning()) {
            epgTask.cancel();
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

    // Loads the listing of the channel at selected.
    public final void refreshList() {
        if (selected < 0 || selected >= channels.size()) {
            return;
        }
        if (epgTask != null && epgTask.isRunning()) {
            epgTask.cancel();
        }
        StreamItem channel = (StreamItem) channels.get(selected);
        epgTask = new IptvLoadTask(this, new EpgListener() {
            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEpgLoaded(ArrayList list) {
                if (isFinishing()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                boolean empty = list == null || list.isEmpty();
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                epgRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (!empty) {
                    epgRecycler.setAdapter(new EpgAdapter(settings.isUse24Hour(), list));
                }
            }
        }, Constants.buildParams("get_simple_data_table", "stream_id", channel.streamId,
                settings.getUsername(), settings.getPassword()));
        epgTask.execute(null);
    }
}
