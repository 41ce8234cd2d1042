/*
 * Signs in with an activation code. The launcher runs first and, with no account, leads to the
 * player selection screen while the panel's config loads. The code screen then submits a code, and
 * the test expects a home in the ui package and islogged set.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import selnetor.binge4k.R;

/** Sign-in by activation code: the panel's account for the code logs in. */
public class SignInCodeActivityTest extends AppTest {
    @Test
    public void theCodesAccountLogsInAndOpensTheHome() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Without an account the launcher goes to SelectPlayerActivity. This check also waits for
        // the launch to complete before the code screen is built.
        assertEquals(SelectPlayerActivity.class.getName(), nextScreen().getComponent().getClassName());
        SignInCodeActivity activity = Robolectric.buildActivity(SignInCodeActivity.class).setup().get();
        activity.activationCodeInput.setText("246810");
        activity.findViewById(R.id.ll_btn_add).performClick();
        Intent home = nextScreen();
        assertNotNull(home);
        assertTrue(home.getComponent().getClassName().startsWith("selnetor.binge4k.activity.ui."));
        assertTrue(settings().getBoolean("islogged", false));
    }
}
