package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import androidx.victortech.utils.EncrypterUtils;

import app.models.EpgEntry;
import app.models.GroupEntry;
import app.models.SectionItem;
import app.models.StreamItem;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.OneUIActivity;

/** Live with EPG from the home's EPG tile: a tapped group lists its channels, and a tapped channel plays with its day's guide. */
public class LiveTvActivityInBackgroundTest extends AppTest {
    @Test
    public void aTappedGroupListsItsChannelsAndATappedChannelPlaysWithItsGuide() throws Exception {
        OneUIActivity home = LiveTvActivityTest.signInAndReloadLive();
        home.findViewById(R.id.select_epg).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveTvActivityInBackground.class.getName(), next.getComponent().getClassName());
        LiveTvActivityInBackground live = Robolectric.buildActivity(LiveTvActivityInBackground.class, next).setup().get();
        LiveTvActivityTest.idleUntil(() -> live.channels.size() == 2);
        assertEquals("News", ((GroupEntry) live.categories.get(live.selectedIndex)).name);
        LiveTvActivityTest.row(live.categoryRecycler, 4).findViewById(R.id.tv_cat_mob).performClick();
        // as on a device, the emptied list is laid out before the reload the tap posts
        live.channelRecycler.measure(0, 0);
        live.channelRecycler.layout(0, 0, 800, 2000);
        LiveTvActivityTest.idleUntil(() -> "2".equals(live.categoryId) && live.channels.size() == 2);
        assertEquals("Sports", ((GroupEntry) live.categories.get(live.selectedIndex)).name);
        Thread.sleep(600); // taps within half a second of the last are ignored
        LiveTvActivityTest.row(live.channelRecycler, 1).performClick();
        LiveTvActivityTest.idleUntil(() -> live.epgItems.size() == 2);
        assertEquals("Sports One", ((StreamItem) live.channels.get(1)).name);
        assertEquals("http://127.0.0.1:8090/live/demo/demo123/103.ts",
                live.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("Sports One", ((StreamItem) ((SectionItem) live.epgItems.get(0)).items.get(0)).name); // the guide's logo row
        SectionItem guide = (SectionItem) live.epgItems.get(1);
        assertEquals("listings", guide.type);
        assertNotEquals(EncrypterUtils.toBase64("No Data Found"), ((EpgEntry) guide.items.get(0)).title);
    }
}
