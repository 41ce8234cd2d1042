package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.OneUIActivity;

/** Logout from the home: after the dialog's yes the session is gone and the users list opens. */
public class OneUIActivityTest extends AppTest {
    @Test
    public void logoutEndsTheSessionAndOpensTheUsersList() throws Exception {
        SignInActivityTest.signIn("demo", "demo123");
        assertNotNull(nextScreen());
        OneUIActivity home = Robolectric.buildActivity(OneUIActivity.class).setup().get();
        nextScreen(2000);
        home.findViewById(R.id.iv_logout).performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = nextScreen();
        assertEquals(UsersListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("none", settings().getString("login_type", ""));
        assertFalse(settings().getBoolean("islogged", true));
    }
}
