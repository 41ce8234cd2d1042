/*
 * Starts the app with theme 10, signs in and builds the Sports home from the sign-in's intent. It
 * then waits for the poster strip to hold two images that have finished loading.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.SportsActivity;

/** The Sports home shows the posters the panel offers for it. */
public class SportsActivityTest extends AppTest {
    @Test
    public void thePanelsPostersShowOnTheHome() throws Exception {
        // Theme 10 maps to SportsActivity, as the home table in SignInActivityThemesTest shows.
        launchWithTheme(10);
        SignInActivityTest.signIn("demo", "demo123");
        SportsActivity home = Robolectric.buildActivity(SportsActivity.class, nextScreen()).setup().get();
        ViewGroup posters = home.findViewById(R.id.ll_posters);
        // The loop stops once there are two posters and the second holds a bitmap, or after 20 s.
        // The assertions below still check both posters.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && (posters.getChildCount() != 2
                || !(((ImageView) posters.getChildAt(1)).getDrawable() instanceof BitmapDrawable)); Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the images' loads end in batches
        }
        // The strip must also be visible, not just filled.
        assertEquals(View.VISIBLE, posters.getVisibility());
        assertEquals(2, posters.getChildCount());
        assertTrue(((ImageView) posters.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) posters.getChildAt(1)).getDrawable() instanceof BitmapDrawable);
    }
}
