package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.activity.update.UpdateDialogActivity;

/** The home's update check opens the update dialog when the panel offers a newer build. */
public class UpdateDialogActivityTest extends AppTest {
    @Test
    public void aNewerBuildOnThePanelOpensTheUpdateDialog() throws Exception {
        stubData("config.tsv", "update_enabled\tfalse", "update_enabled\ttrue", "version_code\t1306", "version_code\t1307",
                "version_name\t1.3.6", "version_name\t1.3.7");

        Robolectric.buildActivity(LauncherActivity.class).setup();
        nextScreen();
        SignInActivityTest.signIn("demo", "demo123");
        Intent home = nextScreen();
        Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(android.app.Activity.class), home).setup();
        Intent update = nextScreen();
        assertNotNull(update);
        assertEquals(UpdateDialogActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("1.3.7", new org.json.JSONObject(update.getStringExtra("extra_version_json")).getString("versionName"));
    }
}
