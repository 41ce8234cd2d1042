/*
 * Checks the settings store ActivityDialog (mode 12) and Constants.buildRequest. The first test
 * shows buildUrl uses the url from the typed credentials until a session is saved. After that it
 * builds protocol, host and port from the session. The second test pins the fields of an action
 * request and their order.
 */
package prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.model.UserProfile;
import app.model.UserSession;
import app.util.Constants;
import okhttp3.FormBody;

/** The settings store and the IPTV request builder that the sign-in and every list load rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityDialogTest {
    @Test
    public void theServerAddressIsTheLastLoginsElseTheTypedOne() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityDialog settings = new ActivityDialog(context, 12);
        settings.saveCredentials("{\"url\":\"http://typed.example:8080\"}");
        // The path is joined to the saved base after a slash.
        assertEquals("http://typed.example:8080/player_api.php", settings.buildUrl("player_api.php"));

        UserProfile user = new UserProfile();
        user.username = "demo";
        user.password = "demo123";
        UserSession server = new UserSession();
        server.url = "127.0.0.1";
        server.port = "8090";
        server.server_protocol = "http";
        // The saved server's protocol, url and port then become the base that buildUrl uses,
        // replacing the typed url.
        settings.saveSession(user, server);

        // A fresh instance proves the values were persisted, not just held in the first object.
        ActivityDialog readBack = new ActivityDialog(context, 12);
        assertEquals("demo", readBack.getUsername());
        assertEquals("demo123", readBack.getPassword());
        assertEquals("http://127.0.0.1:8090/player_api.php", readBack.buildUrl("player_api.php"));
    }

    @Test
    public void anActionRequestCarriesTheAccountTheActionAndItsField() {
        FormBody body = (FormBody) Constants.buildRequest("get_short_epg", "stream_id", "101", "demo", "demo123");
        StringBuilder fields = new StringBuilder();
        for (int i = 0; i < body.size(); i++) {
            fields.append(body.name(i)).append('=').append(body.value(i)).append(';');
        }
        // Fields in order: username, password and action, then the extra field's name and value.
        assertEquals("username=demo;password=demo123;action=get_short_epg;stream_id=101;", fields.toString());
    }
}
