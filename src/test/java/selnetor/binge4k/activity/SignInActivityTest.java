/*
 * Signs in through the server, user and password form against StubServer, reached on the loopback
 * port. The signIn helper is shared with other tests: it fills in the form and taps add, then
 * returns without waiting, so callers use nextScreen to see the outcome. The tests cover four
 * cases: an accepted account that reaches a home, an expired account, a server on the panel's
 * blacklist and an empty password. Each refusal is checked by the absence of a next screen within
 * a timeout and by islogged staying false.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selnetor.binge4k.R;
import stubserver.StubServer;

/** Sign-in with server, user name and password, against the stand-in IPTV server. */
public class SignInActivityTest extends AppTest {
    /**
     * The "from" extra is set to "xtream" on every sign-in built here.
     */
    static SignInActivity signIn(String user, String password) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("from", "xtream")).setup().get();
        activity.urlInput.setText("http://127.0.0.1:" + StubServer.HTTP_PORT);
        activity.userNameInput.setText(user);
        activity.passwordInput.setText(password);
        activity.findViewById(R.id.ll_btn_add).performClick();
        return activity;
    }

    @Test
    public void anActiveAccountIsStoredAndOpensTheHome() throws Exception {
        signIn("demo", "demo123");
        Intent home = nextScreen();
        assertNotNull(home);
        // The exact home depends on the theme, so only its package is checked.
        assertTrue(home.getComponent().getClassName().startsWith("selnetor.binge4k.activity.ui."));
        assertTrue(settings().getBoolean("islogged", false));
        // An accepted sign-in also stores the login_type value that other tests set by hand before
        // opening settings.
        assertEquals("one_ui", settings().getString("login_type", ""));
    }

    @Test
    public void anExpiredAccountIsRefused() throws Exception {
        SignInActivity activity = signIn("lapsed", "lapsed123");
        // Five seconds pass with no screen started, so the refusal is not a slow success.
        assertNull(nextScreen(5000));
        assertFalse(settings().getBoolean("islogged", false));
        // The add control is visible again after the refusal.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.iv_add).getVisibility());
    }

    @Test
    public void aServerOnThePanelsBlacklistIsRefused() throws Exception {
        // The launcher runs first so that the blacklist is loaded before sign-in checks the URL.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNotNull(nextScreen()); // the panel's config, with its blacklist, is loaded
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("from", "xtream")).setup().get();
        activity.urlInput.setText("http://Blocked.example:8080");
        activity.userNameInput.setText("demo");
        activity.passwordInput.setText("demo123");
        activity.findViewById(R.id.ll_btn_add).performClick();
        // The refusal shows the blackList string as a toast and puts focus back on the URL field.
        assertEquals(activity.getString(R.string.blackList), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(activity.urlInput.hasFocus());
        assertNull(nextScreen(3000));
        assertFalse(settings().getBoolean("islogged", false));
    }

    @Test
    public void anEmptyPasswordIsMarkedAndNothingIsSent() throws Exception {
        SignInActivity activity = signIn("demo", "");
        // The field is marked with an error, and no screen follows within two seconds, so sign-in
        // stops before sending anything.
        assertNotNull(activity.passwordInput.getError());
        assertNull(nextScreen(2000));
    }
}
