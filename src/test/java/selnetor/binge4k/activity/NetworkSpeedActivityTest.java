/*
 * Checks the network speed screen end to end. The launcher runs first, and the screen it starts is
 * taken. The speed button is then clicked, and the test polls until the total speed text fills in.
 * The result layout must then be visible, and the text must read as a decimal rate in Mbps.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;

/** The speed test downloads the panel's 1 MB file and shows the rate. */
public class NetworkSpeedActivityTest extends AppTest {
    @Test
    public void theSpeedTestShowsTheMeasuredRate() throws Exception {
        // the launcher sets the panel's address the test downloads from
        Robolectric.buildActivity(LauncherActivity.class).setup();
        nextScreen();
        NetworkSpeedActivity screen = Robolectric.buildActivity(NetworkSpeedActivity.class).setup().get();
        screen.findViewById(R.id.ll_btn_speed).performClick();
        // The download runs off the main thread, so each pass sleeps 50 ms of real time and also
        // advances the main looper by 50 ms, giving up after 20 seconds; the regex check below
        // reports the current text if it fails.
        for (long end = System.currentTimeMillis() + 20000;
                screen.totalSpeedText.getText().length() == 0 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
        assertTrue(screen.totalSpeedText.getText().toString(), screen.totalSpeedText.getText().toString().matches("Total Speed: [0-9.]+ Mbps"));
    }
}
