/*
 * Signs in, opens the BlackPanther home from the screen the sign-in starts, then clicks its live,
 * movie and series tiles in turn. After each click it checks the Room database's row count for
 * that tile's table, so each download is judged by what it leaves in storage. rows is the shared
 * wait: it runs the main looper and queries again until a table has rows or the time runs out.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.BlackPantherActivity;
import selnetor.binge4k.db.AppDatabase;

/** The default home: its tiles download live, movies and series into the database. */
public class BlackPantherActivityTest extends AppTest {
    /**
     * Returns the first non-zero COUNT(*) seen, or 0 if the wait ends first. It stops as soon as
     * any row exists, so a table still filling may be counted short. AppDatabase.instance is
     * checked on each pass because the database may not be open yet.
     */
    static int rows(String table, long waitMs) throws InterruptedException {
        int n = 0;
        for (long end = System.currentTimeMillis() + waitMs; n == 0 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            // Idling the main looper lets work posted to the main thread run between polls.
            shadowOf(Looper.getMainLooper()).idle();
            if (AppDatabase.instance != null) {
                try (Cursor c = AppDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
                    c.moveToFirst();
                    n = c.getInt(0);
                }
            }
        }
        return n;
    }

    @Test
    public void theTilesLoadLiveMoviesAndSeriesIntoTheDatabase() throws Exception {
        SignInActivityTest.signIn("demo", "demo123");
        BlackPantherActivity home = Robolectric.buildActivity(BlackPantherActivity.class, nextScreen()).setup().get();
        home.findViewById(R.id.select_live).performClick();
        assertEquals(6, rows("channels", 20000)); // five TV channels and a radio station
        home.findViewById(R.id.select_movie).performClick();
        assertEquals(4, rows("movies", 20000));
        home.findViewById(R.id.select_serials).performClick();
        assertEquals(2, rows("series", 20000));
        assertNotEquals("", ((TextView) home.findViewById(R.id.tv_tv_auto_renew)).getText().toString());
    }
}
