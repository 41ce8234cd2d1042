/*
 * Signs in with the demo account and opens ProfileActivity. Through text() it reads five views,
 * which must show the account name, status, expiry date, connection count and server address.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;

/** The profile shows the signed-in account as the server described it at login. */
public class ProfileActivityTest extends AppTest {
    @Test
    public void theProfileShowsTheStoredAccount() throws Exception {
        SignInActivityTest.signIn("demo", "demo123");
        nextScreen();
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // the stand-in's demo account runs 30 days from now
        String expiry = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(System.currentTimeMillis() + 30 * 86400000L));
        assertEquals("demo", text(screen, R.id.tv_username));
        assertEquals("Status: Active", text(screen, R.id.tv_status));
        assertEquals("Expires: " + expiry, text(screen, R.id.tv_expiry));
        assertEquals("Connections: 0 / 1", text(screen, R.id.tv_connections));
        assertEquals("Server: 127.0.0.1:8090", text(screen, R.id.tv_server));
    }

    /**
     * Casts the view with this id to TextView; if the screen has no such view, getText throws a
     * NullPointerException.
     */
    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
