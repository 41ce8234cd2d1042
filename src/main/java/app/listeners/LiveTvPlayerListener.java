/*
 * Reacts to player events on the live TV screen. The player view stays awake only while video
 * plays, and a playback error resets the screen's playing and EPG state.
 */
package app.listeners;

import android.view.View;

import java.util.ArrayList;

import tasks.AsyncTask2;
import selnetor.binge4k.activity.LiveTvActivity;

public final class LiveTvPlayerListener implements androidx.media3.common.Player.Listener {
    public final LiveTvActivity activity;

    public LiveTvPlayerListener(LiveTvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {}

    @Override
    public final void onIsPlayingChanged(boolean keepScreen) {
        View view = activity.playerView;
        if (view != null) {
            view.setKeepScreenOn(keepScreen);
        }
    }

    @Override
    public final void onPlayerError(androidx.media3.common.PlaybackException error) {
        LiveTvActivity liveTvActivity = this.activity;
        androidx.media3.exoplayer.ExoPlayer player = liveTvActivity.exoPlayer;
        if (player != null) {
            player.stop();
        }
        // -1 marks no channel as playing. The EPG list is then emptied, redrawn and its spinner
        // hidden, so nothing from the failed channel stays on screen.
        liveTvActivity.playingIndex = -1;
        ArrayList arrayList = liveTvActivity.arrayListPost;
        if (arrayList != null) {
            arrayList.clear();
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = liveTvActivity.adapterEpg;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        View view = liveTvActivity.epgProgressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        AsyncTask2 asyncTask2 = liveTvActivity.iptvLoader;
        // Only a loader that exists and is still running is cancelled and cleared; a finished
        // loader's reference is left as it is.
        if (asyncTask2 == null || !asyncTask2.isRunning()) {
            return;
        }
        liveTvActivity.iptvLoader.cancel();
        liveTvActivity.iptvLoader = null;
    }
}
