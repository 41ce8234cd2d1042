package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.models.StreamItem;

/** The EPG screen: every live channel, and the selected channel's programme guide from the server. */
public class EPGOneActivityTest extends AppTest {
    @Test
    public void theFirstChannelShowsItsGuide() throws Exception {
        LiveTvActivityTest.signInAndReloadLive();
        EPGOneActivity epg = Robolectric.buildActivity(EPGOneActivity.class).setup().get();
        LiveTvActivityTest.idleUntil(() -> epg.epgRecycler.getAdapter() != null);
        assertEquals(5, epg.channels.size());
        assertEquals("World News 24", ((StreamItem) epg.channels.get(0)).name);
        assertEquals(View.VISIBLE, epg.epgRecycler.getVisibility());
        assertTrue(epg.epgRecycler.getAdapter().getItemCount() > 0);
    }
}
