/*
 * Taps the catch-up tile of home layout 2 and checks that it launches the live groups grid, then
 * builds that grid from the captured intent and waits for its adapter. A tap on the second group
 * is followed into CatchUpLiveActivity, whose single archived channel is checked. Each screen is
 * built from the intent the previous one started, so the steps must run in this order.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.models.GroupEntry;
import app.models.StreamItem;
import selnetor.binge4k.R;

/** The live groups grid, opened by the Glossy home's catch-up tile: every live group, and a tapped group opens its channels with an archive. */
public class CategoriesActivityTest extends AppTest {
    @Test
    public void aTappedGroupOpensItsArchivedChannels() throws Exception {
        Intent grid = tapHomeTile(2, R.id.select_catch_up);
        assertEquals(CategoriesActivity.class.getName(), grid.getComponent().getClassName());
        CategoriesActivity groups = Robolectric.buildActivity(CategoriesActivity.class, grid).setup().get();
        LiveTvActivityTest.idleUntil(() -> groups.recyclerView.getAdapter() != null);
        assertEquals(3, groups.items.size());
        assertEquals("Sports", ((GroupEntry) groups.items.get(1)).name);
        LiveTvActivityTest.row(groups.recyclerView, 1).performClick();
        Intent next = nextScreen();
        // The extra carries the group's id, not its position: Sports is row 1 but id 2.
        assertEquals("2", next.getStringExtra("cat_id"));
        CatchUpLiveActivity channels = Robolectric.buildActivity(CatchUpLiveActivity.class, next).setup().get();
        LiveTvActivityTest.idleUntil(() -> !channels.items.isEmpty());
        assertEquals(1, channels.items.size());
        assertEquals("Sports One", ((StreamItem) channels.items.get(0)).name);
    }
}
