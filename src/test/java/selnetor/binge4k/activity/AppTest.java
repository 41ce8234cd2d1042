package selnetor.binge4k.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import selnetor.binge4k.R;
import stubserver.StubServer;

/**
 * What the job tests share: the stand-in server running, the app started as Android starts it (each test is
 * a new process start of MyApplication), and waiting for the next screen the app opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public abstract class AppTest {
    @Before
    public void server() throws Exception {
        StubServer.ensureRunning();
    }

    @After
    public void reset() throws Exception {
        System.clearProperty("stub.data");
        // MyApplication sets Picasso's singleton once a process
        java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // and opens the Room database once a process: the next test's start opens its own
        selnetor.binge4k.db.AppDatabase.instance = null;
    }

    /** The next screen the app starts, running the main looper while background work goes on. */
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

    static Intent nextScreen() throws InterruptedException {
        return nextScreen(20000);
    }

    /**
     * The stand-in serves an edited copy of its data from now on: in the file, each replacement's first text
     * becomes its second. Returns the copy's folder.
     */
    static File stubData(String file, String... replacements) throws IOException {
        File dir = Files.createTempDirectory("stub-data").toFile();
        for (File f : new File("stubs/server/data").listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Path edited = new File(dir, file).toPath();
        String text = Files.readString(edited);
        for (int i = 0; i < replacements.length; i += 2) {
            text = text.replace(replacements[i], replacements[i + 1]);
        }
        Files.writeString(edited, text);
        System.setProperty("stub.data", dir.getPath());
        return dir;
    }

    /** The panel's config names the theme; the launcher loads it and opens its next screen (the sign-in picker on a fresh install). */
    static Intent launchWithTheme(int theme) throws Exception {
        stubData("config.tsv", "is_theme\t3", "is_theme\t" + theme);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        return nextScreen();
    }

    /** Signed in with the panel's theme, its home downloads the live list and the tile is tapped: the screen it opens. */
    static Intent tapHomeTile(int theme, int tile) throws Exception {
        launchWithTheme(theme);
        SignInActivityTest.signIn("demo", "demo123");
        Intent next = nextScreen();
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        home.findViewById(R.id.ll_tv_auto_renew).performClick();
        LiveTvActivityTest.idleUntil(() -> !settings().getString("date_tv", "").isEmpty());
        home.findViewById(tile).performClick();
        return nextScreen();
    }

    /** A finger's tap on the middle of view, given to its window as the screen gives it: what lies over view gets it. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APPLICATION_ID_sp_binge4k5", Context.MODE_PRIVATE);
    }
}
