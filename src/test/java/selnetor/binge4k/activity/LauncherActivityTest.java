package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Start: the splash, the panel's config, the gates, and where a fresh install lands. */
public class LauncherActivityTest extends AppTest {
    @Test
    public void freshInstallLandsOnTheSignInPicker() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(SelectPlayerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void maintenanceFromThePanelOpensItsGate() throws Exception {
        File dir = Files.createTempDirectory("stub-data").toFile();
        for (File f : new File("stubs/server/data").listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        File config = new File(dir, "config.tsv");
        Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("is_maintenance\tfalse", "is_maintenance\ttrue"));
        System.setProperty("stub.data", dir.getPath());

        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(DialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("maintenance", next.getStringExtra("from"));
    }
}
