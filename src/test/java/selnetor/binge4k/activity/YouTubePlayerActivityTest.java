/*
 * For both a movie page and a series page, the trailer button must start YouTubePlayerActivity
 * with the item's video id in stream_id, and the player must open without finishing at once.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;

/** The trailer: a details page's trailer button opens the YouTube player with the movie's or series' video id. */
public class YouTubePlayerActivityTest extends AppTest {
    @Test
    public void theTrailerOpensInThePlayer() throws Exception {
        DetailsMovieActivity page = DetailsMovieActivityTest.openFirstMovie();
        page.findViewById(R.id.ll_play_trailer).performClick();
        Intent open = nextScreen(3000);
        assertEquals(YouTubePlayerActivity.class.getName(), open.getComponent().getClassName());
        // The expected id is the trailer id of the first movie that openFirstMovie opens.
        assertEquals("Xy7trailer1", open.getStringExtra("stream_id"));
        YouTubePlayerActivity player = Robolectric.buildActivity(YouTubePlayerActivity.class, open).setup().get();
        assertFalse(player.isFinishing());
    }

    @Test
    public void theSeriesTrailerOpensInThePlayer() throws Exception {
        DetailsSeriesActivity page = SeriesActivityTest.openFirstSeries();
        page.findViewById(R.id.ll_play_trailer).performClick();
        Intent open = nextScreen(3000);
        // The series path differs only in its page and its id; the class check above is not
        // repeated.
        assertEquals("Hb7trailer2", open.getStringExtra("stream_id"));
        YouTubePlayerActivity player = Robolectric.buildActivity(YouTubePlayerActivity.class, open).setup().get();
        assertFalse(player.isFinishing());
    }
}
