/*
 * Exercises the theme 1 OneUIActivity home after signing in with the demo account. The live tile's
 * first click only starts a load; its count text is polled until it reads 6, and a second click
 * starts LiveTvActivity. The movies load is checked through the TV provider: a fake channels
 * cursor is registered, and preview program rows are collected after the 30 s refresh. Logout
 * confirms its dialog, must clear the login flags and must open UsersListActivity.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.tv.TvContract;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.OneUIActivity;

/** A theme home: its live tile downloads the channels, shows their count, then opens live TV; a movies load fills the TV trending channel; logout. */
public class OneUIActivityTest extends AppTest {
    @Test
    public void theLiveTileLoadsShowsItsCountAndOpensLiveTv() throws Exception {
        launchWithTheme(1);
        SignInActivityTest.signIn("demo", "demo123");
        OneUIActivity home = Robolectric.buildActivity(OneUIActivity.class, nextScreen()).setup().get();
        home.findViewById(R.id.select_live).performClick();
        // The first click starts no screen, because the tile first has to load its channels.
        assertNull(shadowOf(home).getNextStartedActivity());
        // The download runs off the main thread, so this loop sleeps in real time and drains the
        // main looper each pass so posted UI updates land; it stops at 6 or after 20 seconds.
        for (long end = System.currentTimeMillis() + 20000; !home.liveCountText.getText().toString().equals("6")
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("6", home.liveCountText.getText().toString()); // five TV channels and a radio station
        home.findViewById(R.id.select_live).performClick();
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveTvActivity.class.getName(), live.getComponent().getClassName());
    }

    @Test
    public void aMoviesLoadFillsTheTrendingChannelWithTheMatchingMovies() throws Exception {
        launchWithTheme(1);
        SignInActivityTest.signIn("demo", "demo123");
        OneUIActivity home = Robolectric.buildActivity(OneUIActivity.class, nextScreen()).setup().get();
        // the trending channel row the start wrote, as the TV provider lists it
        RoboCursor channels = new RoboCursor();
        // The row id 7 is what the first preview program's channel_id must match below, which ties
        // the written programs to this channel.
        channels.setColumnNames(Arrays.asList("_id", "internal_provider_id", "type"));
        channels.setResults(new Object[][]{{7L, "trending_movies_this_week", "TYPE_PREVIEW"}});
        shadowOf(home.getContentResolver()).setCursor(TvContract.Channels.CONTENT_URI, channels);

        home.findViewById(R.id.select_movie).performClick();
        // date_movies stays empty until the movies load has finished, so its appearance marks the
        // end of the load.
        for (long end = System.currentTimeMillis() + 20000; settings().getString("date_movies", "").isEmpty()
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the refresh is posted 30 s after the load
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        List<ContentValues> programs = MyApplicationTest.tvRows(TvContract.PreviewPrograms.CONTENT_URI, 4, 20000);
        assertEquals(4, programs.size());
        // The first program written must be the movie The Long Road, attached to channel 7.
        assertEquals("The Long Road", programs.get(0).getAsString("title"));
        assertEquals(Long.valueOf(7), programs.get(0).getAsLong("channel_id"));
        // a long press on the loaded tile offers to reload the movies, with their date
        home.findViewById(R.id.select_movie).performLongClick();
        // The message embeds the stored date_movies value, so the expected text is rebuilt from
        // settings rather than from a fixed date.
        assertEquals("Last updated: " + settings().getString("date_movies", "") + "\nDo you want to load this list again?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheUsersList() throws Exception {
        SignInActivityTest.signIn("demo", "demo123");
        assertNotNull(nextScreen());
        // Built without an intent here, unlike the two tests above, which pass the screen that
        // sign-in started.
        OneUIActivity home = Robolectric.buildActivity(OneUIActivity.class).setup().get();
        // Takes any screen the home starts on creation, so the screen read after logout is the one
        // that logout opened.
        nextScreen(2000);
        home.findViewById(R.id.iv_logout).performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = nextScreen();
        assertEquals(UsersListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("none", settings().getString("login_type", ""));
        // The default of true makes this fail if islogged were only absent rather than set to
        // false.
        assertFalse(settings().getBoolean("islogged", true));
    }
}
