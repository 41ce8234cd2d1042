/*
 * Runs AddPlaylistActivity against the stub server and against files picked through the system
 * picker. The URL path fills the name and URL fields and taps add. The file path switches the
 * source to file and taps browse, then answers the ACTION_GET_CONTENT request with a file URI and
 * taps add. Success means PlaylistActivity is the next started screen and the entries appear in
 * the settings file (login_type, user_name) and in json_playlist in a second preferences file.
 * addPlaylistFile is static and package-visible, so other tests can reach a playlist home through
 * it.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import selnetor.binge4k.R;
import stubserver.StubServer;

/** An M3U playlist added by URL or from a picked file is stored and opens the playlist home. */
public class AddPlaylistActivityTest extends AppTest {
    @Test
    public void aPlaylistByUrlIsStoredAndOpensItsHome() throws Exception {
        AddPlaylistActivity activity = Robolectric.buildActivity(AddPlaylistActivity.class).setup().get();
        activity.nameInput.setText("Demo list");
        // The stub server's get.php with type m3u_plus serves the list; its channel 101 must show
        // up in the stored JSON.
        activity.urlInput.setText("http://127.0.0.1:" + StubServer.HTTP_PORT + "/get.php?username=demo&password=demo123&type=m3u_plus");
        activity.findViewById(R.id.ll_btn_add).performClick();
        Intent home = nextScreen();
        assertNotNull(home);
        assertEquals(PlaylistActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("playlist", settings().getString("login_type", ""));
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("APPLICATION_ID_js_binge4k5", Context.MODE_PRIVATE)
                .getString("json_playlist", "");
        // json is passed as the message, so a failure prints what was actually stored.
        assertTrue(json, json.contains("/live/demo/demo123/101"));
    }

    /**
     * Two entries, a live channel and a movie, each an EXTINF line followed by its stream URL on
     * the stub server's port.
     */
    static final String M3U = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-logo=\"\" group-title=\"News\",City News\n"
            + "http://127.0.0.1:" + StubServer.HTTP_PORT + "/live/demo/demo123/101.ts\n"
            + "#EXTINF:-1 tvg-logo=\"\" group-title=\"Action\",The Long Road\n"
            + "http://127.0.0.1:" + StubServer.HTTP_PORT + "/movie/demo/demo123/201.mp4\n";

    /** Adds M3U as a file picked in the system picker; returns the playlist home the app opens. */
    static Intent addPlaylistFile() throws Exception {
        return addPlaylistFile(M3U);
    }

    /**
     * Writes the text to family.m3u in the cache directory. The name matters: the same text in
     * notes.txt is refused in the last test.
     */
    static Intent addPlaylistFile(String m3u) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "family.m3u");
        Files.writeString(file.toPath(), m3u);
        // With the media read permission granted, browse opens the picker, which the next
        // assertions expect.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);

        AddPlaylistActivity activity = Robolectric.buildActivity(AddPlaylistActivity.class).setup().get();
        activity.nameInput.setText("Family");
        activity.findViewById(R.id.btn_source_file).performClick();
        activity.findViewById(R.id.btn_browse).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The picker's answer is fed back as RESULT_OK with the file's URI, as if the user had
        // chosen it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The picked file's name is shown in its view.
        assertEquals("family.m3u", activity.fileNameView.getText().toString());
        // Clearing the recorded starts drops the picker intent, so nextScreen returns only what
        // the add tap starts.
        shadowOf(app).clearNextStartedActivities();
        activity.findViewById(R.id.ll_btn_add).performClick();
        return nextScreen();
    }

    @Test
    public void aPickedPlaylistFileIsStoredAndOpensItsHome() throws Exception {
        Intent home = addPlaylistFile();
        assertNotNull(home);
        assertEquals(PlaylistActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Family", settings().getString("user_name", ""));
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("APPLICATION_ID_js_binge4k5", Context.MODE_PRIVATE)
                .getString("json_playlist", "");
        assertTrue(json, json.contains("The Long Road"));
    }

    @Test
    public void aPickedFileThatIsNoPlaylistIsRefusedAndNothingIsAdded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "notes.txt");
        Files.writeString(file.toPath(), M3U);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);

        AddPlaylistActivity activity = Robolectric.buildActivity(AddPlaylistActivity.class).setup().get();
        activity.nameInput.setText("Family");
        activity.findViewById(R.id.btn_source_file).performClick();
        activity.findViewById(R.id.btn_browse).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // A refused file leaves filePath empty, so the add has no file to read.
        assertEquals("", activity.filePath);
        shadowOf(app).clearNextStartedActivities();
        activity.findViewById(R.id.ll_btn_add).performClick();
        // Waits only 2 seconds because no screen is expected; the default 20-second wait would
        // only slow the test.
        assertNull(nextScreen(2000));
        // An empty login_type shows that no playlist sign-in was stored.
        assertEquals("", settings().getString("login_type", ""));
    }
}
