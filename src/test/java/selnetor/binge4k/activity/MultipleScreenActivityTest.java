/*
 * Signs in, reloads live TV, and fills the multiple screen's first cell through FilterActivity
 * started for a result. It checks the cell's player URL, then fills the second cell with the same
 * pick to check the sound moves to it. Results are passed between the built activities by hand,
 * and the looper is run until each source is set.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import selnetor.binge4k.R;

/** Multiple screen: a cell opens the channel picker, and the picked channel plays in that cell. */
public class MultipleScreenActivityTest extends AppTest {
    @Test
    public void aPickedChannelPlaysInTheFirstCell() throws Exception {
        LiveTvActivityTest.signInAndReloadLive();
        MultipleScreenActivity multi = Robolectric.buildActivity(MultipleScreenActivity.class).setup().get();
        multi.findViewById(R.id.vw_player_one).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(multi).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), pick.intent.getComponent().getClassName());
        FilterActivity picker = Robolectric.buildActivity(FilterActivity.class, pick.intent).setup().get();
        // The picker loads its first group's channels on its own; row 0 can only be laid out after
        // that.
        LiveTvActivityTest.idleUntil(() -> !picker.streams.isEmpty());
        LiveTvActivityTest.row(picker.recyclerView, 0).performClick();
        LiveTvActivityTest.idleUntil(() -> picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("102", picked.getStringExtra("stream_id")); // the first group's newest channel
        // The picker's result is given to the multiple screen as the answer to the request it made
        // from the first cell.
        shadowOf(multi).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        LiveTvActivityTest.idleUntil(() -> multi.sourceOne != null);
        assertEquals("http://127.0.0.1:8090/live/demo/demo123/102.ts",
                multi.playerOne.getCurrentMediaItem().localConfiguration.uri.toString());
        // the cell picked last plays with sound, the other turns silent
        multi.findViewById(R.id.vw_player_tow).performClick();
        // The same picked intent answers the second cell's request, so no second picker is built.
        shadowOf(multi).receiveResult(shadowOf(multi).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        LiveTvActivityTest.idleUntil(() -> multi.sourceTwo != null);
        // A delta of zero demands exact volumes: 1 for the cell picked last and 0 for the other.
        assertEquals(1f, multi.playerTwo.getVolume(), 0f);
        assertEquals(0f, multi.playerOne.getVolume(), 0f);
    }
}
