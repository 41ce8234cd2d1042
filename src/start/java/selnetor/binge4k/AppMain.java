/*
 * Runs the app under Robolectric on a landscape 960 by 540 screen with native graphics and walks
 * it screen by screen. start makes sure the stub server runs and takes the launch intent from the
 * package manager. Each turn then sets up the activity that intent names and idles the main looper
 * until the application or that activity records a new start, or the wait ends. It then saves the
 * decor view as a PNG. The intent found drives the next turn, so the walk stops at the screen
 * limit or at a screen that starts nothing.
 */
package selnetor.binge4k;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.StubServer;

/**
 * The start command's host (README, "Start"): starts the stand-in server (stubs/server), then runs the app
 * under Robolectric as Android would. Robolectric
 * creates the manifest's Application; this starts the LAUNCHER activity from the manifest, runs the main
 * looper, follows each activity the app starts, prints each screen reached and saves a PNG of it under
 * target/screens/. It holds no app logic.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMain {
    /**
     * Screen limit, from the app.screens system property; six when unset.
     */
    static final int SCREENS = Integer.getInteger("app.screens", 6);
    /**
     * Milliseconds to wait on each screen for its next start, from app.wait; 15000 when unset.
     */
    static final long WAIT_MS = Long.getLong("app.wait", 15000);

    @Test
    public void start() throws Exception {
        StubServer.ensureRunning();
        System.out.println("[app] stand-in server: http://127.0.0.1:" + StubServer.HTTP_PORT + " (IPTV), https for the code's fixed hosts");
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[app] application " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new AssertionError("the manifest names no LAUNCHER activity");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; n <= SCREENS && intent != null; n++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(name + " is not in the build yet (README, \"Still excluded\")");
            }
            // setup runs create, start and resume, so anything started in those steps is already
            // recorded.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Cleared so the wait loop below sees only activities that this screen starts.
            intent = null;
            long end = System.currentTimeMillis() + WAIT_MS;
            while (intent == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                // Starts may be recorded on the application or on the activity itself, so both are
                // polled.
                intent = shadowOf(app).getNextStartedActivity();
                if (intent == null) {
                    intent = shadowOf(activity).getNextStartedActivity();
                }
                if (intent == null) {
                    // The sleep lets background threads, such as requests to the stub server, make
                    // progress between idles.
                    Thread.sleep(50);
                }
            }
            File png = new File(dir, n + "-" + cls.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("[app] screen " + n + ": " + name + (activity.isFinishing() ? " (finishing)" : "")
                    + " -> " + png.getPath());
            // An intent with no component names no class to build, so it is printed and skipped.
            // The next recorded start is taken instead, or null, which ends the walk.
            while (intent != null && intent.getComponent() == null) {
                System.out.println("[app] hands off to the system: " + intent);
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    static void save(View view, File file) throws Exception {
        // Clamped to at least 1 because createBitmap rejects a zero size, as a view never laid out
        // would give.
        int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
