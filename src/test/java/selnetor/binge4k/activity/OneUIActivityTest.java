package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.OneUIActivity;

/** A theme home: its live tile downloads the channels, shows their count, then opens live TV; logout. */
public class OneUIActivityTest extends AppTest {
    @Test
    public void theLiveTileLoadsShowsItsCountAndOpensLiveTv() throws Exception {
        settings().edit().putInt("is_theme", 1).apply();
        SignInActivityTest.signIn("demo", "demo123");
        OneUIActivity home = Robolectric.buildActivity(OneUIActivity.class, nextScreen()).setup().get();
        home.findViewById(R.id.select_live).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        for (long end = System.currentTimeMillis() + 20000; !home.liveCountText.getText().toString().equals("6")
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("6", home.liveCountText.getText().toString()); // five TV channels and a radio station
        home.findViewById(R.id.select_live).performClick();
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveTvActivity.class.getName(), live.getComponent().getClassName());
    }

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
