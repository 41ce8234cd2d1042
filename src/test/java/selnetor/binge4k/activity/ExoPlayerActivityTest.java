package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

import selnetor.binge4k.R;

/** Play a movie: the details page's play button hands get_vod_info's movie to the player. */
public class ExoPlayerActivityTest extends AppTest {
    @Test
    public void playHandsTheMovieFromTheServerToThePlayer() throws Exception {
        DetailsMovieActivity page = DetailsMovieActivityTest.openFirstMovie();
        page.findViewById(R.id.ll_play_movie).performClick();
        Intent play = nextScreen(3000);
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("movie", play.getStringExtra("player_type"));
        assertEquals("201", play.getStringExtra("movie_id"));
        assertEquals("mp4", play.getStringExtra("movie_container"));
    }
}
