package app.listeners;

import android.view.View;

import java.util.ArrayList;

import app.util.AsyncTask2;
import selnetor.binge4k.activity.LiveTvActivity;

public final class LiveTvPlayerListener implements v1.t0_2 {
    public final LiveTvActivity activity;

    public LiveTvPlayerListener(LiveTvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void t(int state) {}

    @Override
    public final void Q(boolean keepScreen) {
        View view = activity.playerView;
        if (view != null) {
            view.setKeepScreenOn(keepScreen);
        }
    }

    /**
     * On a playback error the player is stopped and the playing marker reset. The EPG is emptied
     * and progress hidden.
     */
    @Override
    public final void o(v1.o0_2 error) {
        LiveTvActivity liveTvActivity = this.activity;
        e2.g0_2 player = liveTvActivity.player;
        if (player != null) {
            player.stop();
        }
        // -1 means no channel is playing.
        liveTvActivity.playingPosition = -1;
        ArrayList arrayList = liveTvActivity.epgList;
        if (arrayList != null) {
            arrayList.clear();
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = liveTvActivity.epgAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        View view = liveTvActivity.progressView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        AsyncTask2 asyncTask2 = liveTvActivity.epgTask;
        // Only a running EPG task is cancelled and cleared. A finished task keeps its reference.
        if (asyncTask2 == null || !asyncTask2.isRunning()) {
            return;
        }
        liveTvActivity.epgTask.cancel();
        liveTvActivity.epgTask = null;
    }
}
