/*
 * Opens the full-screen live player through the live screen and checks what it writes to
 * FavoritesDatabase and how its buttons respond to a touch. It also checks which stream loads
 * after the channel is changed from the channel list or with next. The shared openFullPlayer,
 * openNews and fullPlayer helpers start the player on a news channel, and name reads the text of a
 * view found inside any view.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import app.channels.FavoritesDatabase;
import selnetor.binge4k.R;

/**
 * The full-screen live player keeps recents and toggles the favourite in FavoritesDatabase; its controls
 * and its channel panel answer a finger's touch.
 */
public class ExoPlayerLiveActivityTest extends AppTest {
    @Test
    public void aPlayedChannelIsRecentAndTheHeartMakesItAFavourite() throws Exception {
        ExoPlayerLiveActivity full = LiveTvActivityTest.openFullPlayer();
        FavoritesDatabase stored = new FavoritesDatabase(full);
        // Only playing the channel, with no other action, puts stream 101 at the top of recents.
        assertEquals("101", stored.getLiveItems("recent_live", true).get(0).streamId);
        tap(full.findViewById(R.id.iv_player_fav));
        assertTrue(stored.exists("fav_live", "101"));
        assertEquals("World News 24", stored.getLiveItems("fav_live", true).get(0).name);
    }

    @Test
    public void theChannelsButtonListsTheGroupsChannelsAndATappedOnePlays() throws Exception {
        ExoPlayerLiveActivity full = LiveTvActivityTest.openFullPlayer();
        tap(full.findViewById(R.id.ll_channels_list));
        RecyclerView list = full.findViewById(R.id.rv_dialog);
        assertTrue(list.isShown());
        // The panel lists only the current group's channels, two here.
        assertEquals(2, list.getChildCount());
        assertEquals("City News", name(list.getChildAt(0), R.id.tv_live_list_name));
        assertEquals("World News 24", name(list.getChildAt(1), R.id.tv_live_list_name));
        tap(full.findViewById(R.id.vw_close));
        assertFalse(list.isShown());
        // a tapped channel of the list plays
        tap(full.findViewById(R.id.ll_channels_list));
        tap(list.getChildAt(0));
        // Tapping City News switches the title and the stream to 102 within the same activity.
        assertEquals("City News", name(full.getWindow().getDecorView(), R.id.tv_player_title));
        assertEquals("http://127.0.0.1:8090/live/demo/demo123/102.ts", full.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void nextPlaysTheFollowingChannel() throws Exception {
        // Row 0 of the news group is opened, so next moves to the channel after it, World News 24
        // with id 101.
        ActivityController<ExoPlayerLiveActivity> watching = LiveTvActivityTest.fullPlayer(LiveTvActivityTest.openNews(), 0);
        tap(watching.get().findViewById(R.id.iv_next));
        ExoPlayerLiveActivity next = watching.get();
        // Next loads another stream into the player, so the test waits for a media item before
        // reading it.
        LiveTvActivityTest.idleUntil(() -> next.player != null && next.player.getCurrentMediaItem() != null);
        assertEquals("World News 24", name(next.getWindow().getDecorView(), R.id.tv_player_title));
        assertEquals("http://127.0.0.1:8090/live/demo/demo123/101.ts",
                next.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void backClosesThePlayer() throws Exception {
        ExoPlayerLiveActivity full = LiveTvActivityTest.openFullPlayer();
        tap(full.findViewById(R.id.iv_back_player));
        assertTrue(full.isFinishing());
    }

    /**
     * Finds the TextView by id under the given view and returns its text; a missing id fails with
     * a NullPointerException.
     */
    static String name(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
