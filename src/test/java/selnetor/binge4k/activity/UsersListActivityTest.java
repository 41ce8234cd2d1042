/*
 * Two accounts are signed in one after the other, so both are stored. Then islogged is cleared and
 * the users list is opened. Once its adapter appears, the first row is tapped, and that tap must
 * log in as demo again and open a home screen.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The users list: the accounts signed in before are listed, and a tap on another switches to it and opens the home. */
public class UsersListActivityTest extends AppTest {
    @Test
    public void aStoredAccountIsListedAndATapSwitchesToIt() throws Exception {
        SignInActivityTest.signIn("demo", "demo123");
        assertNotNull(nextScreen());
        SignInActivityTest.signIn("family", "family123");
        assertNotNull(nextScreen());
        assertTrue(settings().getString("login_profile", "").contains("\"family\""));
        // Clearing islogged keeps the stored profiles but marks no one as signed in, so the switch
        // has to set it again.
        settings().edit().putBoolean("islogged", false).apply();

        UsersListActivity activity = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 10000; activity.recyclerView.getAdapter() == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.users.size());
        // Robolectric lays out nothing on its own; without measure and layout the list has no
        // child rows to click.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 960, 540);
        activity.recyclerView.getChildAt(0).performClick();
        Intent home = nextScreen();
        assertNotNull(home);
        assertTrue(home.getComponent().getClassName().startsWith("selnetor.binge4k.activity.ui."));
        assertTrue(settings().getBoolean("islogged", false));
        assertTrue(settings().getString("login_profile", "").contains("\"demo\""));
    }
}
