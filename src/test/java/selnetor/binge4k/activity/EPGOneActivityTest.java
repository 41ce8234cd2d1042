package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.models.StreamItem;
import selnetor.binge4k.R;

/** The EPG screen, opened by the Glossy home's guide tile: every live channel, and the selected channel's programme guide from the server. */
public class EPGOneActivityTest extends AppTest {
    @Test
    public void theFirstChannelShowsItsGuide() throws Exception {
        Intent guide = tapHomeTile(2, R.id.select_epg);
        assertEquals(EPGOneActivity.class.getName(), guide.getComponent().getClassName());
        EPGOneActivity epg = Robolectric.buildActivity(EPGOneActivity.class, guide).setup().get();
        LiveTvActivityTest.idleUntil(() -> epg.epgRecycler.getAdapter() != null);
        assertEquals(5, epg.channels.size());
        assertEquals("World News 24", ((StreamItem) epg.channels.get(0)).name);
        assertEquals(View.VISIBLE, epg.epgRecycler.getVisibility());
        assertTrue(epg.epgRecycler.getAdapter().getItemCount() > 0);
    }
}
