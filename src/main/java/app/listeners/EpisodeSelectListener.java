/*
 * When an episode is picked on the series details screen, copies the screen's episode list into
 * the shared play queue and records the chosen index. It then adds the series to the recent list
 * and opens the player in episode mode. The activity's list, info and preferences must be filled
 * before a selection arrives, because the listener reads them directly.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

import config.AppConfig;
import app.interfaces.EpisodeCallback;
import app.models.SeriesItem;
import app.models.SeriesInfo;

import selnetor.binge4k.activity.DetailsSeriesActivity;
import selnetor.binge4k.activity.ExoPlayerActivity;

public final class EpisodeSelectListener implements EpisodeCallback {
    public final DetailsSeriesActivity activity;

    public EpisodeSelectListener(DetailsSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEpisodeSelected(int episodeIndex) {
        DetailsSeriesActivity seriesActivity = this.activity;
        // With no episodes loaded there is nothing to queue, so the player is not opened and no
        // recent entry is written.
        if (seriesActivity.episodeList.isEmpty()) {
            return;
        }
        AppConfig.episodeIndex = episodeIndex;
        // The shared queue is emptied and refilled so it holds exactly the activity's episodes, in
        // their order, which keeps it in line with the index stored just above.
        ArrayList list = AppConfig.playQueue;
        if (!list.isEmpty()) {
            list.clear();
        }
        list.addAll(seriesActivity.episodeList);
        Intent intent = new Intent(seriesActivity, ExoPlayerActivity.class);
        intent.putExtra("player_type", "episodes");
        SeriesInfo info = seriesActivity.seriesInfo;

        String year = "";
        if (info != null && info.releaseDate != null && !info.releaseDate.isEmpty()) {
            try {
                // The year is the first four characters of the release date, so a date beginning
                // with a four-digit year gives that year. A date shorter than four characters
                // throws; the error is logged and the extra is sent as an empty string.
                year = seriesActivity.seriesInfo.releaseDate.substring(0, 4);
            } catch (Exception e) {
                Log.e("DetailsSeriesActivity", "Error parsing year from release date", e);
            }
        }
        intent.putExtra("series_year", year);
        // The series goes to the top of its Recently watched, as the player records a movie, with
        // the recent items limit of the settings.
        seriesActivity.favoritesDb.addFavorite("recent_series", new SeriesItem(seriesActivity.seriesName, seriesActivity.seriesId,
                seriesActivity.seriesCover, seriesActivity.seriesRating, ""),
                ((SharedPreferences) seriesActivity.repository.sharedPreferences).getInt("movie_limit", 20));
        // The player is started last, so the queue, the index and the recent entry are already in
        // place when it opens.
        seriesActivity.startActivity(intent);
    }
}
