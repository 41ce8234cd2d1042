package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.activity.update.UpdateDialogActivity;

/** The home's update check opens the update dialog when the panel offers a newer build. */
public class UpdateDialogActivityTest extends AppTest {
    @Test
    public void aNewerBuildOnThePanelOpensTheUpdateDialog() throws Exception {
        File dir = Files.createTempDirectory("stub-data").toFile();
        for (File f : new File("stubs/server/data").listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        File config = new File(dir, "config.tsv");
        Files.writeString(config.toPath(), Files.readString(config.toPath())
                .replace("update_enabled\tfalse", "update_enabled\ttrue").replace("version_code\t1306", "version_code\t1307").replace("version_name\t1.3.6", "version_name\t1.3.7"));
        System.setProperty("stub.data", dir.getPath());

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
