/*
 * After sign-in and a live reload, opens Manage Categories from settings and switches the Sports
 * group off. It then checks that the live screen drops Sports while keeping Music, and that a
 * reopened manager shows Sports as hidden.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.models.GroupEntry;
import selnetor.binge4k.R;

/** Manage categories opened from the settings grid: a group switched off is no longer listed on the live screen. */
public class ManageCategoriesActivityTest extends AppTest {
    @Test
    public void aHiddenGroupLeavesTheLiveList() throws Exception {
        LiveTvActivityTest.signInAndReloadLive();
        ManageCategoriesActivity screen = SettingActivityTest.open("Manage Categories", ManageCategoriesActivity.class);
        // Three rows means the live groups are bound, so row 1 can be laid out and read.
        LiveTvActivityTest.idleUntil(() -> screen.liveAdapter.getItemCount() == 3);
        assertEquals("Sports", ((GroupEntry) screen.liveCategories.get(1)).name);
        SwitchCompat sports = LiveTvActivityTest.row(screen.liveCategoryList, 1).findViewById(R.id.switch_cat_visible);
        assertTrue(sports.isChecked());
        // The click flips the switch off, which stores Sports as hidden before the live screen is
        // built.
        sports.performClick();
        LiveTvActivity live = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        LiveTvActivityTest.idleUntil(() -> live.itemsCategory.size() > 4);
        assertFalse(live.itemsCategory.stream().anyMatch(g -> "Sports".equals(((GroupEntry) g).name)));
        assertTrue(live.itemsCategory.stream().anyMatch(g -> "Music".equals(((GroupEntry) g).name)));
        ManageCategoriesActivity again = SettingActivityTest.open("Manage Categories", ManageCategoriesActivity.class);
        LiveTvActivityTest.idleUntil(() -> again.liveAdapter.getItemCount() == 3);
        // The reopened screen reads visible from storage, which shows the switch's change was
        // saved rather than held in the first screen.
        assertFalse(((GroupEntry) again.liveCategories.get(1)).visible);
    }
}
