/*
 * Exercises FavoritesDatabase under a plain Application, so no app start runs. Before each test,
 * user 1 is written as user_id into the app's settings file; the stored rows follow whichever user
 * is set there. Each test works on named tables: fav_live for favourites, recent_movie for recents
 * with a limit, movie_seek and epi_seek for playback positions, and filter_live and filter_movie
 * for picked category ids.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.models.StreamItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The per-user lists: favourites, recents with their limit, resume positions, picked categories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoritesDatabaseTest {
    private Context context;
    private FavoritesDatabase database;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        // Signed in before the database is made, so every call in a test starts as user 1.
        signIn(1);
        database = new FavoritesDatabase(context);
    }

    private void signIn(long userId) {
        // Writes user_id into the same preferences file that the app's settings use.
        context.getSharedPreferences("APPLICATION_ID_sp_binge4k5", Context.MODE_PRIVATE).edit().putLong("user_id", userId).commit();
    }

    /**
     * Reduces items to their ids so that list order can be compared directly.
     */
    private static ArrayList<String> ids(ArrayList<StreamItem> items) {
        ArrayList<String> ids = new ArrayList<>();
        for (StreamItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    @Test
    public void favouritesRoundTripForTheSignedInUserOnly() {
        database.insertItem("fav_live", new StreamItem("News", "42", "http://logo", "World"), 0);
        assertTrue(database.isFavorite("fav_live", "42"));
        StreamItem back = database.getLiveItems("fav_live", true).get(0);
        assertEquals("News", back.name);
        assertEquals("http://logo", back.streamIcon);
        assertEquals("World", back.category);
        // After switching to user 2, user 1's favourite is hidden from both exists and the list.
        signIn(2);
        assertFalse(database.exists("fav_live", "42"));
        assertTrue(database.getLiveItems("fav_live", true).isEmpty());
    }

    @Test
    public void recentsKeepTheNewestUpToTheLimit() {
        for (String id : new String[]{"1", "2", "3"}) {
            // With limit 2, adding ids 1, 2 and 3 leaves only the two newest, newest first: 3 then
            // 2.
            database.addToRecent("recent_movie", new StreamItem("Movie " + id, id, "", "7", "", ""), 2);
        }
        assertEquals(java.util.Arrays.asList("3", "2"), ids(database.getMovieItems("recent_movie", false)));
        // watching one again moves it to the front without a second row
        database.addToRecent("recent_movie", new StreamItem("Movie 2", "2", "", "7", "", ""), 2);
        // Re-adding id 2 moves it to the front; the list stays at two entries, 2 then 3, with no
        // duplicate.
        assertEquals(java.util.Arrays.asList("2", "3"), ids(database.getMovieItems("recent_movie", false)));
    }

    @Test
    public void seekPositionsAreKeptPerItem() {
        // Stores 61000 as the seek and 40 as the position for item 9 named Film.
        database.saveSeek("movie_seek", "61000", "40", "9", "Film");
        assertTrue(database.hasEntry("movie_seek", "9", "Film"));
        assertEquals(61000L, database.getSeek("movie_seek", "9", "Film"));
        assertEquals(40L, database.getSeekPosition("movie_seek", "9", "Film"));
        // The same item has no entry in another table, so its seek there reads 0.
        assertEquals(0L, database.getSeek("epi_seek", "9", "Film"));
        // played to the end: it starts from the beginning next time
        database.saveSeek("movie_seek", "9", "Film");
        // The three-argument saveSeek resets the stored seek to 0.
        assertEquals(0L, database.getSeek("movie_seek", "9", "Film"));
    }

    @Test
    public void pickedCategoriesComeBackInTheOrderPicked() {
        database.add("filter_live", "7");
        database.add("filter_live", "3");
        database.add("filter_movie", "5");
        // Ids come back joined by commas in insert order, and filter_movie entries don't appear in
        // filter_live.
        assertEquals("7,3", database.getFilter("filter_live"));
        database.remove("filter_live", "7");
        // Removing one id leaves the others in their order.
        assertEquals("3", database.getFilter("filter_live"));
    }
}
