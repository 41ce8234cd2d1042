/*
 * Launches with theme 7, signs in as demo, opens the movie home and taps its movie tile. It waits
 * for the poster bar and tinted buttons, then presses each button and checks its effect. Play must
 * carry movie id 204, info must open the details screen, share a chooser, and favourite a stored
 * entry. Download must start a service whose URL ends in the movie's file, and close hides the
 * bar.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import app.channels.FavoritesDatabase;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.MovieUiActivity;

/**
 * The movie home's poster: once the movie tile has downloaded the movies, the newest one's poster shows with its
 * buttons tinted from its colours, and each button acts on that movie.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster's pixels, for its colours
public class MovieUiActivityTest extends AppTest {
    /**
     * Clicks a button and returns the activity it started, or null if it started none.
     */
    Intent tap(MovieUiActivity home, int button) {
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theNewestMoviesPosterShowsAndItsButtonsAct() throws Exception {
        launchWithTheme(7);
        SignInActivityTest.signIn("demo", "demo123");
        MovieUiActivity home = Robolectric.buildActivity(MovieUiActivity.class, nextScreen()).setup().get();
        home.findViewById(R.id.select_movie).performClick();
        View bar = home.findViewById(R.id.ll_poster_actions);
        // The bar can become visible before its colours are applied, so the loop also waits for
        // the close button's tint, for up to 30 s.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                && (bar.getVisibility() != View.VISIBLE || home.closeButton.getBackgroundTintList() == null); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the movie bar runs to its end
        }
        assertEquals(View.VISIBLE, bar.getVisibility());
        // A non-zero default colour shows a tint taken from the poster, not an empty one.
        assertNotEquals(0, home.playButton.getBackgroundTintList().getDefaultColor());

        // Each tap call consumes one started activity, so the checks read in button order.
        assertEquals("204", tap(home, R.id.btn_play).getStringExtra("movie_id"));
        assertEquals(DetailsMovieActivity.class.getName(), tap(home, R.id.btn_info).getComponent().getClassName());
        assertEquals(Intent.ACTION_CHOOSER, tap(home, R.id.btn_share).getAction());
        home.findViewById(R.id.btn_favorite).performClick();
        // A fresh FavoritesDatabase reads what the button stored under fav_movie for id 204.
        assertTrue(new FavoritesDatabase(home).contains("fav_movie", "204"));
        home.findViewById(R.id.btn_download).performClick();
        // Download starts a service, not an activity, so the application's started services are
        // read.
        assertTrue(shadowOf(home.getApplication()).getNextStartedService().getStringExtra("downloadUrl").endsWith("/204.mp4"));
        home.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }
}
