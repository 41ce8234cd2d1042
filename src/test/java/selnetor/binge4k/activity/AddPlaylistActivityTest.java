package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selnetor.binge4k.R;
import stubserver.StubServer;

/** An M3U playlist added by URL is stored and opens the playlist home. */
public class AddPlaylistActivityTest extends AppTest {
    @Test
    public void aPlaylistByUrlIsStoredAndOpensItsHome() throws Exception {
        AddPlaylistActivity activity = Robolectric.buildActivity(AddPlaylistActivity.class).setup().get();
        activity.nameInput.setText("Demo list");
        activity.urlInput.setText("http://127.0.0.1:" + StubServer.HTTP_PORT + "/get.php?username=demo&password=demo123&type=m3u_plus");
        activity.findViewById(R.id.ll_btn_add).performClick();
        Intent home = nextScreen();
        assertNotNull(home);
        assertEquals(PlaylistActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("playlist", settings().getString("login_type", ""));
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("APPLICATION_ID_js_binge4k5", Context.MODE_PRIVATE)
                .getString("json_playlist", "");
        assertTrue(json, json.contains("/live/demo/demo123/101"));
    }
}
