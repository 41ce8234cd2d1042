/*
 * Runnable with three jobs for ExoPlayerActivity, chosen by the mode. Mode 0 searches for
 * subtitles off the UI thread and hands any results to MultiTaskRunnable mode 8 on the UI thread.
 * Mode 1 plays the next episode, and any other mode starts playback.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;

import app.dispatch.MultiTaskRunnable;
import selnetor.binge4k.activity.ExoPlayerActivity;

public final class ExoPlayerTask implements Runnable {
    public final int mode;
    public final ExoPlayerActivity player;
    public ExoPlayerTask(ExoPlayerActivity player, int type) {
        this.mode = type;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 ->{
                // defaultTitle is read before the try block and used as the episode plot hint
                // below.
                String episodeOverview = player.defaultTitle;
                try {
                    // The search is skipped when there is no castHelper, or when the
                    // "ui_player_subtitle" preference is off (it defaults to on).
                    if (player.castHelper == null || !((SharedPreferences) player.serverConfig.preferences).getBoolean("ui_player_subtitle", true))
                            return;
                    // The hint passed to the search is movieYear for movies and defaultTitle for
                    // episodes; any other type, or an empty value, searches with a null hint.
                    String plot = null;
                    if (player.playerType.equals("movie") && player.movieYear != null && !player.movieYear.isEmpty()) {
                        plot = player.movieYear;
                    }
                    if (player.playerType.equals("episodes") && episodeOverview != null && !episodeOverview.isEmpty()) {
                        plot = episodeOverview;
                    }
                    List cands = player.castHelper.searchSubtitles(player.title, plot);
                    if (cands == null || cands.isEmpty()) {
                        Log.i("ExoPlayerActivity", "No subtitles found or downloaded; continuing playback without them.");
                        return;
                    }
                    player.runOnUiThread(new MultiTaskRunnable(8, player, cands));
                } catch (Throwable t) {
                    Log.e("ExoPlayerActivity", "Subtitle search/attach failed in background: " + t.getMessage(), t);
                }
            }
            case 1 -> {
                player.playNextEpisode();
            }

            default -> {
                player.startPlayback();
            }
        }
    }
}
