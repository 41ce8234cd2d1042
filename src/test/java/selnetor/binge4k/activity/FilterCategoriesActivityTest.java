package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.channels.FavoritesDatabase;
import app.models.GroupEntry;
import selnetor.binge4k.R;

/** The live category filter: a ticked group is stored and the live screen lists it first. */
public class FilterCategoriesActivityTest extends AppTest {
    @Test
    public void aTickedGroupIsStoredAndListedFirst() throws Exception {
        LiveTvActivityTest.signInAndReloadLive();
        FilterCategoriesActivity filter = Robolectric.buildActivity(FilterCategoriesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FilterCategoriesActivity.class).putExtra("cat_type", "live")).setup().get();
        LiveTvActivityTest.idleUntil(() -> filter.recyclerView.getAdapter() != null);
        assertEquals(3, filter.categories.size());
        LiveTvActivityTest.row(filter.recyclerView, 1).findViewById(R.id.rl_checkbox).performClick();
        assertEquals("2", new FavoritesDatabase(filter).getFilter("filter_live")); // Sports
        filter.finish();
        LiveTvActivity live = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        LiveTvActivityTest.idleUntil(() -> !live.itemsCategory.isEmpty());
        // after favourites, recents and recently added, the ticked group comes first
        assertEquals("Sports", ((GroupEntry) live.itemsCategory.get(3)).name);
    }
}
