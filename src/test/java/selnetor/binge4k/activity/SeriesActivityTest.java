/*
 * Covers the series pages after a data reload from the series tile. openFirstSeries clicks
 * category row 3 and the first series card, then builds and returns DetailsSeriesActivity from the
 * started intent. The tests check that page's seasons and episodes and play an episode. They skip
 * to the next episode by button or let autoplay advance, and they find the played series under
 * Recently watched. The page must open on category 03, which holds two series.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.models.SeriesItem;
import selnetor.binge4k.R;

/** Series: the page opens on Recently added; a category's series opens its details with seasons and episodes from get_series_info; an episode plays (its series then under Recently watched), and with autoplay on the next follows at its end. */
public class SeriesActivityTest extends AppTest {
    /** The first series of the first server category, its details page loaded. */
    static DetailsSeriesActivity openFirstSeries() throws Exception {
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class,
                MovieActivityTest.reloadAndOpen(R.id.select_serials)).setup().get();
        nextScreen(2000);
        // Row 3 is the first server category; row 1, clicked in the last test, is the Recently
        // watched list.
        MovieActivityTest.clickRow(series.categoryList, 3, R.id.tv_cat_mob);
        nextScreen(2000);
        MovieActivityTest.clickRow(series.seriesList, 0, R.id.fd_movie_card);
        Intent details = nextScreen(3000);
        // The details page is built from the intent the card click started, so it loads the series
        // the app chose.
        DetailsSeriesActivity page = Robolectric.buildActivity(DetailsSeriesActivity.class, details).setup().get();
        nextScreen(3000);
        return page;
    }

    @Test
    public void aSeriesShowsItsSeasonsAndPlaysAnEpisode() throws Exception {
        DetailsSeriesActivity page = openFirstSeries();
        // The series is 301, with two seasons, and two episodes are listed for the season shown.
        assertEquals("301", page.seriesId);
        assertEquals(2, page.seasons.size());
        assertEquals(2, page.episodeList.size());
        MovieActivityTest.clickRow(page.episodeRecycler, 1, R.id.rl_episodes);
        Intent play = nextScreen(3000);
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // An episode opens the player with player_type episodes, unlike single for a movie.
        assertEquals("episodes", play.getStringExtra("player_type"));
    }

    @Test
    public void thePlayersNextButtonPlaysTheNextEpisode() throws Exception {
        DetailsSeriesActivity page = openFirstSeries();
        MovieActivityTest.clickRow(page.episodeRecycler, 0, R.id.rl_episodes);
        ExoPlayerActivity player = Robolectric.buildActivity(ExoPlayerActivity.class, nextScreen(3000)).setup().get();
        // The first episode's stream ends in 3011.mp4 and the next one's in 3012.mp4.
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/series/demo/demo123/3011.mp4"));
        // The next button switches the media item at once, so the second check needs no idling.
        player.findViewById(R.id.exo_skip_next).performClick();
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/series/demo/demo123/3012.mp4"));
        assertEquals("Harbor Lights S01E02 - The Storm", ((TextView) player.findViewById(R.id.player_title)).getText().toString());
    }

    @Test
    public void withAutoplayOnTheNextEpisodePlaysWhenAnEpisodeEnds() throws Exception {
        DetailsSeriesActivity page = openFirstSeries();
        // Autoplay is turned on and saved after the details page is open but before the episode is
        // clicked.
        SettingGeneralActivity general = SettingActivityTest.open(R.string.general_setting, SettingGeneralActivity.class);
        general.findViewById(R.id.cbox_autoplay_episode).performClick();
        general.findViewById(R.id.ll_btn_save).performClick();
        nextScreen(1000);
        MovieActivityTest.clickRow(page.episodeRecycler, 0, R.id.rl_episodes);
        ExoPlayerActivity player = Robolectric.buildActivity(ExoPlayerActivity.class, nextScreen(3000)).setup().get();
        // the stand-in's two-second clip of the first episode plays to its end, the clock running
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end
                && !player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("3012.mp4"); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(player.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/series/demo/demo123/3012.mp4"));
        assertEquals("Harbor Lights S01E02 - The Storm", ((TextView) player.findViewById(R.id.player_title)).getText().toString());
    }

    @Test
    public void seriesOpenOnRecentlyAdded() throws Exception {
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class,
                MovieActivityTest.reloadAndOpen(R.id.select_serials)).setup().get();
        nextScreen(2000);
        // The page opens on category 03, the Recently added list, which holds two series.
        assertEquals("03", series.categoryId);
        assertEquals(2, series.seriesList.getAdapter().getItemCount());
    }

    @Test
    public void aPlayedEpisodesSeriesShowsUnderRecentlyWatched() throws Exception {
        DetailsSeriesActivity page = openFirstSeries();
        MovieActivityTest.clickRow(page.episodeRecycler, 0, R.id.rl_episodes);
        nextScreen(3000);
        // A new series page is built without an intent after the episode has started.
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        nextScreen(2000);
        // Row 1, Recently watched, must then hold only the series of the played episode.
        MovieActivityTest.clickRow(series.categoryList, 1, R.id.tv_cat_mob);
        nextScreen(2000);
        assertEquals(1, series.seriesList.getAdapter().getItemCount());
        assertEquals("Harbor Lights", ((SeriesItem) series.seriesItems.get(0)).name);
    }
}
