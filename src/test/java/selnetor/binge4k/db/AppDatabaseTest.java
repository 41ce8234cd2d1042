/*
 * A fresh in-memory Room database is built before each test and closed after it, so no rows carry
 * over. The tests insert entities made by two small helpers and check the category and search
 * queries. Rows written through liveDao are read back through channelDao, so both work on the same
 * channels.
 */
package selnetor.binge4k.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;

import app.entity.ChannelEntity;
import app.entity.MovieEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The catalogue's queries by category and by search text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    private AppDatabase database;

    @Before
    public void open() {
        // allowMainThreadQueries lets the tests call the DAOs on the test thread, where Room would
        // otherwise reject the queries.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        database.close();
    }

    private static ChannelEntity channel(String name, String streamId, String categoryId) {
        ChannelEntity channel = new ChannelEntity();
        channel.name = name;
        channel.streamId = streamId;
        channel.categoryId = categoryId;
        channel.streamType = "live";
        return channel;
    }

    private static MovieEntity movie(String name, String streamId, String categoryId) {
        MovieEntity movie = new MovieEntity();
        movie.name = name;
        movie.streamId = streamId;
        movie.categoryId = categoryId;
        return movie;
    }

    @Test
    public void rowsComeByCategory() {
        database.liveDao().insertAll(Arrays.asList(channel("BBC", "1", "10"), channel("CNN", "2", "20"), channel("ITV", "3", "10")));
        List<ChannelEntity> news = database.channelDao().getByCategory("10");
        // Category 10 holds BBC and ITV, so CNN's row 2 is left out and the two rows come back as
        // 1 then 3.
        assertEquals(Arrays.asList("1", "3"), Arrays.asList(news.get(0).streamId, news.get(1).streamId));
        // movies: newest first
        database.movieDao().insertAll(Arrays.asList(movie("Alien", "7", "5"), movie("Heat", "8", "5"), movie("Up", "9", "6")));
        List<MovieEntity> action = database.movieDao().getByCategory("5");
        // Heat (8) was inserted after Alien (7) and comes back first; Up is in category 6 and is
        // excluded.
        assertEquals(Arrays.asList("8", "7"), Arrays.asList(action.get(0).streamId, action.get(1).streamId));
    }

    @Test
    public void searchFindsTheTextAnywhereInTheName() {
        database.movieDao().insertAll(Arrays.asList(movie("The Matrix", "1", "5"), movie("Matrix Reloaded", "2", "5"), movie("Heat", "3", "5")));
        // Both "The Matrix" and "Matrix Reloaded" match, so the lowercase text is found regardless
        // of case, at the start of a name or in its middle.
        assertEquals(2, database.movieDao().search("matrix").size());
        database.liveDao().insertAll(Arrays.asList(channel("Sky Sports 1", "1", "10"), channel("BBC One", "2", "10")));
        assertEquals("2", database.channelDao().search("one").get(0).streamId);
    }
}
