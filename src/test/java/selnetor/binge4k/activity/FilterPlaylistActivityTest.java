/*
 * Walks a playlist login through the multiple screen's channel picker. It adds a playlist file
 * with one extra Sports channel, opens the multiple screen from the playlist home, and builds the
 * picker from the intent the first cell starts for a result. It then taps the Sports group and its
 * only channel, and passes the picker's result back by hand. Each screen is built from the intent
 * the screen before it started, and the main looper is run until background loads land.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.models.GroupEntry;
import app.models.StreamItem;
import selnetor.binge4k.R;
import stubserver.StubServer;

/** The multiple screen's channel picker for a playlist login: the playlist's groups, a picked channel plays in the cell. */
public class FilterPlaylistActivityTest extends AppTest {
    @Test
    public void aPickedPlaylistChannelPlaysInTheCell() throws Exception {
        // The extra entry adds a second group, Sports, after the base playlist's own. Its stream
        // URL points at the local stub server, so the cell player's URI can be compared at the
        // end.
        Intent homeIntent = AddPlaylistActivityTest.addPlaylistFile(AddPlaylistActivityTest.M3U
                + "#EXTINF:-1 tvg-logo=\"\" group-title=\"Sports\",Sports One\n"
                + "http://127.0.0.1:" + StubServer.HTTP_PORT + "/live/demo/demo123/103.ts\n");
        PlaylistActivity home = Robolectric.buildActivity(PlaylistActivity.class, homeIntent).setup().get();
        // Drains every screen the home starts while loading, so the intent read after the tap is
        // the multiple screen's.
        while (nextScreen(1000) != null) { }
        home.findViewById(R.id.ll_multiple_screen).performClick();
        Intent open = nextScreen(3000);
        assertEquals(MultipleScreenActivity.class.getName(), open.getComponent().getClassName());
        MultipleScreenActivity multi = Robolectric.buildActivity(MultipleScreenActivity.class, open).setup().get();
        multi.findViewById(R.id.vw_player_one).performClick();
        // The recorded request is kept because its intent must be handed back with the picker's
        // result later.
        ShadowActivity.IntentForResult pick = shadowOf(multi).getNextStartedActivityForResult();
        assertEquals(FilterPlaylistActivity.class.getName(), pick.intent.getComponent().getClassName());

        FilterPlaylistActivity picker = Robolectric.buildActivity(FilterPlaylistActivity.class, pick.intent).setup().get();
        // The picker fills streamList with the first group's channels on its own load, so groups
        // are only checked once that has happened.
        LiveTvActivityTest.idleUntil(() -> !picker.streamList.isEmpty());
        assertEquals(2, picker.groupList.size());
        assertEquals("Sports", ((GroupEntry) picker.groupList.get(1)).name);
        // Clicking the Sports row reloads streamList. The wait below checks the first name, not
        // just emptiness, because the list already holds the first group's channels.
        LiveTvActivityTest.row(picker.categoryRecycler, 1).findViewById(R.id.tv_cat_mob).performClick();
        LiveTvActivityTest.idleUntil(() -> !picker.streamList.isEmpty() && "Sports One".equals(((StreamItem) picker.streamList.get(0)).name));
        assertEquals(1, picker.streamList.size());
        LiveTvActivityTest.row(picker.recyclerView, 0).performClick();
        // The picker finishes right after setting its result, so finishing marks the result as
        // ready to read.
        LiveTvActivityTest.idleUntil(() -> picker.isFinishing());
        // Robolectric does not deliver results between built activities, so receiveResult gives
        // the multiple screen the picker's result intent for the request it made.
        shadowOf(multi).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        LiveTvActivityTest.idleUntil(() -> multi.sourceOne != null);
        // The literal port must match StubServer.HTTP_PORT used in the playlist entry, or this
        // comparison fails.
        assertEquals("http://127.0.0.1:8090/live/demo/demo123/103.ts",
                multi.playerOne.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
