/*
 * Checks every is_theme value from 1 to 10: the sign-in must open the matching home, and that home
 * must survive creation. Each pass clears the settings, launches with the theme, signs in and
 * checks the home's class name. It then builds that home from the received intent, runs the main
 * looper, and checks it is not finishing. Each home is torn down before the next pass so instances
 * do not pile up.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import selnetor.binge4k.activity.ui.BlackPantherActivity;
import selnetor.binge4k.activity.ui.ChristmasActivity;
import selnetor.binge4k.activity.ui.GlossyActivity;
import selnetor.binge4k.activity.ui.HalloweenActivity;
import selnetor.binge4k.activity.ui.MovieUiActivity;
import selnetor.binge4k.activity.ui.OneUIActivity;
import selnetor.binge4k.activity.ui.RamadanActivity;
import selnetor.binge4k.activity.ui.SportsActivity;
import selnetor.binge4k.activity.ui.VUIActivity;
import selnetor.binge4k.activity.ui.VibeUIActivity;

/** The theme that the panel's config names (is_theme) picks the home that a sign-in opens, and that home opens. */
public class SignInActivityThemesTest extends AppTest {
    @SuppressWarnings("unchecked")
    @Test
    public void theChosenThemePicksTheHome() throws Exception {
        // Index 0 is null, so each theme number indexes its own home directly, which is why the
        // loop starts at 1.
        Class<?>[] homes = {null, OneUIActivity.class, GlossyActivity.class, BlackPantherActivity.class, VUIActivity.class,
                VibeUIActivity.class, ChristmasActivity.class, MovieUiActivity.class, HalloweenActivity.class,
                RamadanActivity.class, SportsActivity.class};
        for (int theme = 1; theme < homes.length; theme++) {
            settings().edit().clear().commit(); // a fresh install each time
            launchWithTheme(theme);
            SignInActivityTest.signIn("demo", "demo123");
            Intent home = nextScreen();
            // The message names the theme number, so a failure shows which theme picked the wrong
            // home.
            assertEquals("is_theme " + theme, homes[theme].getName(), home.getComponent().getClassName());
            // The cast is unchecked because the array holds Class<?>. The home is built from the
            // sign-in's own intent, so it gets the extras the app passed.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity((Class<? extends Activity>) homes[theme], home).setup();
            // Idling runs the work the home posts during setup, which is where a home could decide
            // to finish.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse("is_theme " + theme, screen.get().isFinishing());
            screen.pause().stop().destroy();
        }
    }
}
