/*
 * Seeds one recent live channel, one movie seek position and a 2 MB cache file, then drives the
 * clear-data list row by row. The screen is opened twice because the cache label is computed when
 * the screen opens. The channels row must empty recent_live and leave movie_seek alone, which
 * shows that a row clears a single table. The cache row must delete the file and update both the
 * cacheSize field and the first item's label.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;

import app.channels.FavoritesDatabase;
import app.models.StreamItem;
import models.ClearDataItem;
import selnetor.binge4k.R;

/** Clear data opened from the settings grid: a row clears its table for the user, the cache row empties the cache. */
public class SettingClearDataActivityTest extends AppTest {
    @Test
    public void theRowsClearTheRecentChannelsAndTheCache() throws Exception {
        settings().edit().putString("login_type", "one_ui").commit();
        SettingClearDataActivity screen = SettingActivityTest.open(R.string.clear_data, SettingClearDataActivity.class);
        FavoritesDatabase stored = new FavoritesDatabase(screen);
        stored.addRecent("recent_live", new StreamItem("World News 24", "101", "", "1"), 20);
        stored.saveSeek("movie_seek", "60000", "10", "201", "Movie");
        File cached = new File(screen.getCacheDir(), "poster.jpg");
        // 2 << 20 is 2,097,152 bytes, which the first row reports as "2 MB".
        Files.write(cached.toPath(), new byte[2 << 20]);
        // Reopening makes the screen measure the cache again, now that it holds the file.
        screen = SettingActivityTest.open(R.string.clear_data, SettingClearDataActivity.class);
        assertEquals(screen.getString(R.string.clear_cache) + " 2 MB", ((ClearDataItem) screen.items.get(0)).label);
        // Row 1 is the channels row. The looper is then run for one second of posted work before
        // the tables are read.
        LiveTvActivityTest.row(screen.recyclerView, 1).findViewById(R.id.rl_clear).performClick(); // channels
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(stored.getLiveItems("recent_live", true).isEmpty());
        // The seek entry survives, so clearing channels leaves the other tables untouched.
        assertTrue(stored.hasEntry("movie_seek", "201", "Movie"));
        LiveTvActivityTest.row(screen.recyclerView, 0).findViewById(R.id.rl_clear).performClick(); // cache
        // screen is reassigned above, so the lambda needs this effectively final copy.
        SettingClearDataActivity shown = screen;
        // Loops until the file is gone and the size has been recomputed, since the deletion does
        // not finish within the click.
        LiveTvActivityTest.idleUntil(() -> !cached.exists() && "0 MB".equals(shown.cacheSize));
        assertFalse(cached.exists());
        assertEquals(screen.getString(R.string.clear_cache) + " 0 MB", ((ClearDataItem) screen.items.get(0)).label);
    }
}
