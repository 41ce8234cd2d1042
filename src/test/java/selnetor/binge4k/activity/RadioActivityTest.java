/*
 * Opens RadioActivity from the home's radio icon after signing in and reloading the live data. The
 * screen must list a single station. Tapping that station must set its name on screen and its
 * stream URL in the player.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.models.StreamItem;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.OneUIActivity;

/** Radio from the home's radio tile: the account's radio stations, and a tapped station plays. */
public class RadioActivityTest extends AppTest {
    @Test
    public void aTappedStationPlays() throws Exception {
        OneUIActivity home = LiveTvActivityTest.signInAndReloadLive();
        home.findViewById(R.id.iv_radio).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RadioActivity.class.getName(), next.getComponent().getClassName());
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class, next).setup().get();
        // The adapter is set once the stations are loaded, so its presence marks the list as
        // ready.
        LiveTvActivityTest.idleUntil(() -> radio.recyclerView.getAdapter() != null);
        assertEquals(1, radio.stations.size()); // the one radio_streams stream; TV channels stay out
        assertEquals("Hits Radio FM", ((StreamItem) radio.stations.get(0)).name);
        // The tap is handled at once: the name and media item are read without idling the looper.
        LiveTvActivityTest.row(radio.recyclerView, 0).findViewById(R.id.fd_radio_card).performClick();
        assertEquals("Hits Radio FM", radio.stationName.getText().toString());
        assertEquals("http://127.0.0.1:8090/live/demo/demo123/106.ts",
                radio.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
