/*
 * Opens the guide with a preview from home layout 8's guide tile and picks the third channel. It
 * checks that the embedded player has that channel's live stream URL and that the channel's guide
 * is shown once epgTask finishes. The play button then starts ExoPlayerLiveActivity, which must
 * load the same URL, so the preview and the full-screen player are checked to agree on the stream.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.models.StreamItem;
import selnetor.binge4k.R;

/** The guide with a preview, opened by the Halloween home's guide tile: a chosen channel plays in the preview with its guide, and play opens it full screen. */
public class EPGTwoActivityTest extends AppTest {
    @Test
    public void aChosenChannelPreviewsWithItsGuideAndPlaysFullScreen() throws Exception {
        Intent guide = tapHomeTile(8, R.id.select_epg);
        assertEquals(EPGTwoActivity.class.getName(), guide.getComponent().getClassName());
        EPGTwoActivity epg = Robolectric.buildActivity(EPGTwoActivity.class, guide).setup().get();
        LiveTvActivityTest.idleUntil(() -> epg.epgRecycler.getAdapter() != null);
        assertEquals(5, epg.channels.size()); // the TV channels, not the radio station
        // Row 2 is clicked and the channel is read back from the list at the same index, so the
        // check does not depend on which channel that is.
        LiveTvActivityTest.row(epg.channelRecycler, 2).performClick();
        StreamItem chosen = (StreamItem) epg.channels.get(2);
        assertEquals(chosen, epg.currentChannel);
        // The stream URL is the server address, the account's user name and password, and the
        // stream id with a .ts ending.
        assertEquals("http://127.0.0.1:8090/live/demo/demo123/" + chosen.streamId + ".ts",
                epg.player.getCurrentMediaItem().localConfiguration.uri.toString());
        LiveTvActivityTest.idleUntil(() -> !epg.epgTask.isRunning());
        assertEquals(View.VISIBLE, epg.epgRecycler.getVisibility());
        assertTrue(epg.epgRecycler.getAdapter().getItemCount() > 0);

        epg.findViewById(R.id.btn_play).performClick();
        Intent player = nextScreen();
        assertEquals(ExoPlayerLiveActivity.class.getName(), player.getComponent().getClassName());
        ExoPlayerLiveActivity full = Robolectric.buildActivity(ExoPlayerLiveActivity.class, player).setup().get();
        LiveTvActivityTest.idleUntil(() -> full.player != null && full.player.getCurrentMediaItem() != null);
        assertEquals("http://127.0.0.1:8090/live/demo/demo123/" + chosen.streamId + ".ts",
                full.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
