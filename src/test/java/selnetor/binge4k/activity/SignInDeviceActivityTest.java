/*
 * Signs in by device id. The device's ANDROID_ID is fixed so the panel lookup has a known device,
 * and the launcher runs first. The device screen's users list is polled until the panel's answer
 * arrives, and the list must hold exactly one account. The list is laid out by hand so its first
 * row exists, and tapping that row must open a home and set islogged.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Sign-in by device id: the panel's accounts for this device are listed, and a tap logs in. */
public class SignInDeviceActivityTest extends AppTest {
    @Test
    public void aListedAccountLogsInAndOpensTheHome() throws Exception {
        // Fixes the id the app reads from Settings.Secure, so the panel's answer is the same on
        // every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(SelectPlayerActivity.class.getName(), nextScreen().getComponent().getClassName());
        SignInDeviceActivity activity = Robolectric.buildActivity(SignInDeviceActivity.class).setup().get();
        // Polls for up to 10 s in 50 ms sleeps, idling the main looper each time so a reply from a
        // background thread can be delivered.
        for (long end = System.currentTimeMillis() + 10000; activity.users.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, activity.users.size());
        // No window lays this list out in the test, so it is measured and given a 960 by 540 box.
        // Without this, getChildAt(0) would have no row to click.
        activity.deviceList.measure(0, 0);
        activity.deviceList.layout(0, 0, 960, 540);
        activity.deviceList.getChildAt(0).performClick();
        Intent home = nextScreen();
        assertNotNull(home);
        assertTrue(home.getComponent().getClassName().startsWith("selnetor.binge4k.activity.ui."));
        assertTrue(settings().getBoolean("islogged", false));
    }
}
