package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.fragments.MovieHomeFragment;
import app.fragments.SeriesHomeFragment;
import app.fragments.LiveHomeFragment;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.VibeUIActivity;

/** The Vibe home after a fresh sign-in downloads the three lists: its pages show the movie rows, the live groups and the series rows. */
public class VibeUIActivityTest extends AppTest {
    @Test
    public void aFreshSignInFillsTheThreePages() throws Exception {
        launchWithTheme(5);
        SignInActivityTest.signIn("demo", "demo123");
        VibeUIActivity home = Robolectric.buildActivity(VibeUIActivity.class, nextScreen()).setup().get();
        String tag = "android:switcher:" + R.id.view_pager + ":";
        MovieHomeFragment movies = (MovieHomeFragment) home.getSupportFragmentManager().findFragmentByTag(tag + 0);
        LiveHomeFragment live = (LiveHomeFragment) home.getSupportFragmentManager().findFragmentByTag(tag + 1);
        SeriesHomeFragment series = (SeriesHomeFragment) home.getSupportFragmentManager().findFragmentByTag(tag + 2);
        LiveTvActivityTest.idleUntil(() -> movies.rowsView.getChildCount() > 0 && live.channelsView.getChildCount() > 0
                && series.rowsView.getChildCount() > 0);
        // the newest first, then one row per category
        assertEquals(3, movies.rowsView.getChildCount());
        assertEquals("Comedy", ((TextView) movies.rowsView.getChildAt(2).findViewById(R.id.tv_row_title)).getText().toString());
        assertEquals(3, series.rowsView.getChildCount());
        // the first group's channels: News
        assertEquals("World News 24", ((TextView) live.channelsView.getChildAt(0)).getText().toString());
        assertEquals(2, live.channelsView.getChildCount());
    }
}
