/*
 * Lists one channel's past programmes vertically and switches to an empty-state row when there is
 * nothing to show. onCreate reads the stream id from the intent and creates the date parser and
 * the lists. As its last step it starts an IptvLoadTask with the "get_simple_data_table" request,
 * built from the channel id and the account's username and password, and the result goes to
 * CallbackDispatcher kind 7. The lists are public fields, and the activity itself only creates
 * them here. showEpgList, or updateEmptyState, which only forwards to it, sets the visible view
 * from a flag the caller passes.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.a_2;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.callback.CallbackDispatcher;
import app.callback2.IptvLoadTask;
import app.listeners.ActivityInsetsListener;
import app.util.Constants;
import prefs.ActivityDialog;
import screen.MediaTypeFactory;

import selnetor.binge4k.R;

/**
 * Past programmes of one channel (extras "stream_id", "stream_name"), one tab per day. The
 * archived listings load first (IptvLoadTask kind 2), the date tabs are built from them
 * (ScreenLoadTask kind 1), and a tab loads that day's programmes (EpgLoadTask). A programme plays
 * through the timeshift URL.
 */
public class CatchUpEpgActivity extends a_2 {

    public ProgressDialog progressDialog;
    public ActivityDialog serverConfig;
    /**
     * Taken from the "stream_id" extra; it is null if the extra is missing and goes into the
     * request as it is.
     */
    public String streamId;

    // "start" of a listing, e.g. "2024-05-01 20:00:00".
    public SimpleDateFormat dateParser;

    // The archived listings of the channel; the date tabs are built from the same list.
    public ArrayList epgList;
    public ArrayList entries;
    public ArrayList dateTabs;
    // The programmes of the selected day, in the order the list shows them.
    public ArrayList programs;

    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(12));

        MediaTypeFactory.applyWindowSettings(this);
        MediaTypeFactory.applyDisplaySettings(this);
        MediaTypeFactory.applyScreenSettings(this);

        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        streamId = getIntent().getStringExtra("stream_id");
        ((TextView) findViewById(R.id.tv_page_title)).setText(getString(R.string.catch_up_home)
                + " | " + getIntent().getStringExtra("stream_name"));

        progressDialog = new ProgressDialog(this);
        serverConfig = new ActivityDialog(this, 12);
        // No time zone is set, so for example "2024-05-01 20:00:00" parses to 20:00 on 1 May in
        // the device's default zone.
        dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        epgList = new ArrayList();
        // entries is the same list object as epgList, not a copy, so anything added under either
        // name shows under the other.
        entries = epgList;
        // dateTabs and programs start empty; nothing in this class fills them.
        dateTabs = new ArrayList();
        programs = new ArrayList();

        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        // Vertical and not reversed, so the first programme in the list sits at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Started last, after every field above exists; the credentials come from the
        // ActivityDialog created just before.
        new IptvLoadTask(this, new CallbackDispatcher(this, 7),
                Constants.buildParams("get_simple_data_table", "stream_id", streamId,
                        serverConfig.getUsername(), serverConfig.getPassword())).execute(null);
    }

    @Override
    public final void onDestroy() {
        // A progress dialog still showing is cancelled so it does not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes and Home closes the side sheet; both are consumed, and every other key
        // goes to the superclass.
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
     * Supplies activity_catch_up_epg as this screen's layout resource.
     */
    @Override
    public final int v() {
        return R.layout.activity_catch_up_epg;
    }

    // The programme list when there is something to show, otherwise the empty-state row.
    public final void showEpgList(boolean hasData) {
        // No list is checked here: a caller passing true shows the list even if it holds nothing.
        if (hasData) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // On a TV box the visible list takes focus so the remote can move through it straight
            // away.
            if (DeviceUtils.isTvBox(this))
                recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are cleared first so repeated calls leave a single empty row.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View emptyView = inflater.inflate(R.layout.row_empty, null);
            emptyView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        }
    }

    /**
     * A second name for showEpgList, with exactly the same effect.
     */
    public final void updateEmptyState(boolean hasData) {
        showEpgList(hasData);
    }
}
