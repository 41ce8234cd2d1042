/*
 * Checks where LauncherActivity sends the user. Each test builds it with setup and reads the first
 * screen it starts. The panel's config is stubbed to turn on one gate at a time, the device state
 * that trips that gate is faked, and the gate is recognised by DialogActivity's "from" extra.
 * Saved login types and a prior sign-in are written to settings before launch to check routing and
 * the refresh of the stored lists.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Start: the splash, the panel's config, the gates, where a fresh install and each login mode land, and the refresh of a signed-in launch. */
public class LauncherActivityTest extends AppTest {
    @Test
    public void freshInstallLandsOnTheSignInPicker() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(SelectPlayerActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The panel's config with one switch turned on. */
    static void panelSwitchesOn(String key) throws Exception {
        // Each config line is a key, a tab and a value; the key's false line is given true,
        // leaving the other switches as stubbed.
        stubData("config.tsv", key + "\tfalse", key + "\ttrue");
    }

    /**
     * Every gate is the same DialogActivity told apart by its "from" extra, and it must be the
     * first screen the launcher starts.
     */
    static void assertGate(String from) throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(DialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(from, next.getStringExtra("from"));
    }

    @Test
    public void maintenanceFromThePanelOpensItsGate() throws Exception {
        panelSwitchesOn("is_maintenance");
        assertGate("maintenance");
    }

    @Test
    public void developerOptionsOnOpenTheirGateWhenThePanelAsks() throws Exception {
        panelSwitchesOn("is_apk");
        // Robolectric starts with developer options off; this turns on the global setting so the
        // developer gate has something to trip on.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "development_settings_enabled", 1);
        assertGate("developer");
    }

    @Test
    public void anActiveVpnOpensItsGateWhenThePanelAsks() throws Exception {
        panelSwitchesOn("is_vpn");
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The capabilities carry the VPN transport and are bound to the active network, which is
        // where the launcher's VPN check looks.
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), vpn);
        assertGate("vpn");
    }

    @Test
    public void eachSavedLoginModeOpensItsOwnHome() throws Exception {
        // Each pair is a saved login_type value and the class of the home it must open.
        String[][] modes = {{"playlist", PlaylistActivity.class.getName()},
                {"single_stream", SingleStreamActivity.class.getName()}, {"videos", LocalStorageActivity.class.getName()}};
        for (String[] mode : modes) {
            // login_type is read at launch, so it is written before each build; each pass
            // overwrites the last value.
            settings().edit().putString("login_type", mode[0]).apply();
            Robolectric.buildActivity(LauncherActivity.class).setup();
            Intent next = nextScreen();
            // The mode name as message shows which pair failed.
            assertNotNull(mode[0], next);
            assertEquals(mode[0], mode[1], next.getComponent().getClassName());
        }
    }

    @Test
    public void aSignedInLaunchRefreshesTheListsAndOpensTheHome() throws Exception {
        SignInActivityTest.signIn("demo", "demo123");
        // The screen the sign-in opened is taken off the queue, so the launcher's next screen is
        // read on its own.
        assertNotNull(nextScreen());
        // the home loaded live TV once before
        settings().edit().putString("date_tv", "01-01-2026 00:00:00").apply();

        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent home = nextScreen();
        assertNotNull(home);
        // The signed-in home is one of the ui package's screens, so only the package prefix is
        // checked.
        assertTrue(home.getComponent().getClassName().startsWith("selnetor.binge4k.activity.ui."));
        // The refreshed lists live in their own preferences file; a non-empty update_date shows
        // the launch refreshed them.
        SharedPreferences lists = RuntimeEnvironment.getApplication().getSharedPreferences("APPLICATION_ID_js_binge4k5", Context.MODE_PRIVATE);
        assertFalse(lists.getString("update_date", "").isEmpty());
        assertEquals(6, lists.getInt("live_size_all", 0)); // five TV channels and a radio station
    }
}
