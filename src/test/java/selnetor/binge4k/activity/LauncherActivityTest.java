package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stubserver.StubServer;

/** Start: the splash, the panel's config, the gates, and where a fresh install lands. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class LauncherActivityTest {
    @Before
    public void server() throws Exception {
        StubServer.ensureRunning();
    }

    @After
    public void reset() throws Exception {
        System.clearProperty("stub.data");
        // each test is a new process start for MyApplication, which sets Picasso's singleton once
        java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** The next screen the app starts, waiting while the launcher's background work runs. */
    static Intent nextScreen() throws InterruptedException {
        return nextScreen(20000);
    }

    static Intent nextScreen(long waitMs) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (long end = System.currentTimeMillis() + waitMs; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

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
