/*
 * Opens the first movie's details and presses play, first checking the extras the player intent
 * carries. It then tests a resume round trip: the player is paused at one second and torn down. A
 * fresh details page for the same intent must then offer resume and start the next player at or
 * past that point. The saved position links the two halves, so it must outlive the player
 * activity's pause, stop and destroy.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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

    @Test
    public void aMovieLeftPartWayResumesThere() throws Exception {
        DetailsMovieActivity page = DetailsMovieActivityTest.openFirstMovie();
        page.findViewById(R.id.ll_play_movie).performClick();
        ActivityController<ExoPlayerActivity> watching = Robolectric.buildActivity(ExoPlayerActivity.class, nextScreen(3000)).setup();
        ExoPlayerActivity player = watching.get();
        // The test waits for a known duration so the media is loaded before it pauses and seeks.
        LiveTvActivityTest.idleUntil(() -> player.player.getDuration() > 0);
        player.player.pause();
        player.player.seekTo(1000);
        // seekTo completes asynchronously, so the position is polled until it reads 1000 ms.
        LiveTvActivityTest.idleUntil(() -> player.player.getCurrentPosition() == 1000);
        watching.pause().stop().destroy();

        DetailsMovieActivity again = Robolectric.buildActivity(DetailsMovieActivity.class, page.getIntent()).setup().get();
        assertEquals(again.getString(R.string.resume), ((TextView) again.findViewById(R.id.tv_play_movie)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.pr_movies).getVisibility());
        // Takes the intent the new page starts while set up, so the nextScreen after the click
        // returns the player.
        nextScreen(3000);
        again.findViewById(R.id.ll_play_movie).performClick();
        ExoPlayerActivity resumed = Robolectric.buildActivity(ExoPlayerActivity.class, nextScreen(3000)).setup().get();
        assertTrue(resumed.player.getCurrentPosition() >= 1000);
    }
}
