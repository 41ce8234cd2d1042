package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.channels.FavoritesDatabase;
import selnetor.binge4k.R;

/** The full-screen live player keeps recents and toggles the favourite in FavoritesDatabase. */
public class ExoPlayerLiveActivityTest extends AppTest {
    @Test
    public void aPlayedChannelIsRecentAndTheHeartMakesItAFavourite() throws Exception {
        ExoPlayerLiveActivity full = LiveTvActivityTest.openFullPlayer();
        FavoritesDatabase stored = new FavoritesDatabase(full);
        assertEquals("101", stored.getLiveItems("recent_live", true).get(0).streamId);
        full.findViewById(R.id.iv_player_fav).performClick();
        assertTrue(stored.exists("fav_live", "101"));
        assertEquals("World News 24", stored.getLiveItems("fav_live", true).get(0).name);
    }
}
