/*
 * Checks the playlist home that opens after a playlist file is added. openTile builds
 * PlaylistActivity from that intent, takes the screens started so far, clicks a tile and returns
 * the intent it started. That intent must carry pageType playlist. The live test picks the News
 * group and plays its one channel in ExoPlayerLiveActivity. The movies test lists the one movie
 * and plays it in ExoPlayerActivity. Each test checks the stream URL the player loaded.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.models.GroupEntry;
import app.models.StreamItem;
import selnetor.binge4k.R;

/** The playlist home: its live and movies tiles list the playlist's own entries, and one plays. */
public class PlaylistActivityTest extends AppTest {
    /** Adds the playlist file, opens the home the app opens and clicks one of its tiles. */
    static Intent openTile(int tile) throws Exception {
        Intent homeIntent = AddPlaylistActivityTest.addPlaylistFile();
        PlaylistActivity home = Robolectric.buildActivity(PlaylistActivity.class, homeIntent).setup().get();
        // Empties the started screens, so the next one read is the one the tile click starts.
        while (nextScreen(1000) != null) { }
        home.findViewById(tile).performClick();
        Intent next = nextScreen(3000);
        // A null intent means the tile started nothing, and this assert reports it before the
        // extra is read.
        assertNotNull(next);
        assertEquals("playlist", next.getStringExtra("pageType"));
        return next;
    }

    @Test
    public void theLiveTileListsThePlaylistChannelsAndPlaysOne() throws Exception {
        LiveTvActivity live = Robolectric.buildActivity(LiveTvActivity.class, openTile(R.id.ll_live)).setup().get();
        LiveTvActivityTest.idleUntil(() -> live.itemsCategory.size() > 3);
        // The group at index 3 must be News, the one the next click selects.
        assertEquals("News", ((GroupEntry) live.itemsCategory.get(3)).name);
        LiveTvActivityTest.row(live.categoryRecycler, 3).findViewById(R.id.tv_cat_mob).performClick();
        // the channels load 50 ms after the click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LiveTvActivityTest.idleUntil(() -> !live.itemsStreams.isEmpty());
        assertEquals(1, live.itemsStreams.size());
        assertEquals("City News", ((StreamItem) live.itemsStreams.get(0)).name);

        View channel = LiveTvActivityTest.row(live.streamRecycler, 0);
        channel.performClick();
        // The row is clicked twice, and the player screen is read only after the second click.
        channel.performClick();
        Intent player = nextScreen();
        assertEquals(ExoPlayerLiveActivity.class.getName(), player.getComponent().getClassName());
        ExoPlayerLiveActivity full = Robolectric.buildActivity(ExoPlayerLiveActivity.class, player).setup().get();
        // The player and its media item appear asynchronously, so both are checked for null before
        // the URL is read.
        LiveTvActivityTest.idleUntil(() -> full.player != null && full.player.getCurrentMediaItem() != null);
        assertEquals("http://127.0.0.1:8090/live/demo/demo123/101.ts",
                full.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void theMoviesTileListsThePlaylistMoviesAndPlaysOne() throws Exception {
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class, openTile(R.id.ll_movie)).setup().get();
        LiveTvActivityTest.idleUntil(() -> !movies.items.isEmpty());
        assertEquals(1, movies.items.size());
        assertEquals("The Long Road", ((StreamItem) movies.items.get(0)).name);

        MovieActivityTest.clickRow(movies.recyclerView, 0, R.id.fd_movie_card);
        Intent player = nextScreen(3000);
        assertEquals(ExoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The movie plays with player_type single, unlike the episodes value that an episode from
        // the series page carries.
        assertEquals("single", player.getStringExtra("player_type"));
        ExoPlayerActivity screen = Robolectric.buildActivity(ExoPlayerActivity.class, player).setup().get();
        LiveTvActivityTest.idleUntil(() -> screen.player != null && screen.player.getCurrentMediaItem() != null);
        assertEquals("http://127.0.0.1:8090/movie/demo/demo123/201.mp4",
                screen.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
