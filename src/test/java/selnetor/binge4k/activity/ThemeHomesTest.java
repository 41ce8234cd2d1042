/*
 * Signs in once with theme 1 and uses that home's three tiles to download the live, movie and
 * series lists. It waits for each list's date key to be filled, which is the sign that the
 * download finished. Then each of the ten homes in the table is built with no intent. The homes
 * marked true must show the counts 6, 4 and 2, and the chosen tile must start the expected screen.
 * The lists are shared through the downloaded data and settings, so the download loop must come
 * first. Each home is torn down before the next.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.BlackPantherActivity;
import selnetor.binge4k.activity.ui.ChristmasActivity;
import selnetor.binge4k.activity.ui.GlossyActivity;
import selnetor.binge4k.activity.ui.HalloweenActivity;
import selnetor.binge4k.activity.ui.MovieUiActivity;
import selnetor.binge4k.activity.ui.OneUIActivity;
import selnetor.binge4k.activity.ui.RamadanActivity;
import selnetor.binge4k.activity.ui.SportsActivity;
import selnetor.binge4k.activity.ui.VUIActivity;
import selnetor.binge4k.activity.ui.VibeUIActivity;

/** Each theme's home, with the three lists downloaded: the homes that show counts show them, and a tile opens its screen. */
public class ThemeHomesTest extends AppTest {
    @SuppressWarnings("unchecked")
    @Test
    public void eachHomeShowsItsCountsAndATileOpensItsScreen() throws Exception {
        launchWithTheme(1);
        SignInActivityTest.signIn("demo", "demo123");
        // the first home's tiles download the three lists
        Activity first = Robolectric.buildActivity(OneUIActivity.class, nextScreen()).setup().get();
        // dates[i] and tiles[i] line up: the key is filled once that tile's list has downloaded.
        String[] dates = {"date_tv", "date_movies", "date_series"};
        int[] tiles = {R.id.select_live, R.id.select_movie, R.id.select_serials};
        for (int i = 0; i < tiles.length; i++) {
            first.findViewById(tiles[i]).performClick();
            // Polls for up to 20 s, idling the main looper, until the key is non-empty.
            for (long end = System.currentTimeMillis() + 20000; settings().getString(dates[i], "").isEmpty()
                    && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        // home, whether it shows counts, the tile clicked, the screen it opens
        Object[][] homes = {{OneUIActivity.class, true, R.id.select_serials, SeriesActivity.class},
                {ChristmasActivity.class, true, R.id.select_movie, MovieActivity.class},
                {VUIActivity.class, true, R.id.select_serials, SeriesActivity.class},
                {HalloweenActivity.class, true, R.id.select_movie, MovieActivity.class},
                {RamadanActivity.class, true, R.id.select_live, LiveTvActivity.class},
                {SportsActivity.class, true, R.id.select_serials, SeriesActivity.class},
                {GlossyActivity.class, false, R.id.select_movie, MovieActivity.class},
                {BlackPantherActivity.class, false, R.id.select_serials, SeriesActivity.class},
                {MovieUiActivity.class, false, R.id.select_movie, MovieActivity.class},
                // the Vibe home's tiles are the channels listed on its live page
                {VibeUIActivity.class, false, R.id.ll_channels, LiveTvActivity.class}};
        // The table rows are home class, whether it shows counts, the tile to click and the screen
        // that tile should open.
        for (Object[] home : homes) {
            String name = ((Class<?>) home[0]).getSimpleName();
            // Built without an intent, so each home works only from the stored lists and settings.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity((Class<? extends Activity>) home[0]).setup();
            Activity activity = screen.get();
            if ((Boolean) home[1]) {
                TextView live = activity.findViewById(R.id.tv_total_live);
                // Waits up to 10 s for the live count to reach "6", since the counts fill in after
                // creation.
                for (long end = System.currentTimeMillis() + 10000; !live.getText().toString().equals("6")
                        && System.currentTimeMillis() < end; Thread.sleep(50)) {
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertEquals(name, "6", live.getText().toString());
                // Read straight after the live count arrives, with no wait of their own.
                assertEquals(name, "4", ((TextView) activity.findViewById(R.id.tv_total_movies)).getText().toString());
                assertEquals(name, "2", ((TextView) activity.findViewById(R.id.tv_total_serials)).getText().toString());
            }
            View tile = activity.findViewById((Integer) home[2]);
            // On the Vibe home the tile id names a container. Its live button fills it with
            // channel rows, and the first row is clicked.
            if (home[0] == VibeUIActivity.class) {
                activity.findViewById(R.id.ll_live).performClick();
                // Polls until the container has at least one row or 10 s pass.
                for (long end = System.currentTimeMillis() + 10000; ((ViewGroup) tile).getChildCount() == 0
                        && System.currentTimeMillis() < end; Thread.sleep(50)) {
                    shadowOf(Looper.getMainLooper()).idle();
                }
                tile = ((ViewGroup) tile).getChildAt(0);
            }
            tile.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The message is the home's simple name, so a wrong target names the failing home.
            assertEquals(name, ((Class<?>) home[3]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Tears down each home so it stops before the next one is built.
            screen.pause().stop().destroy();
        }
    }
}
