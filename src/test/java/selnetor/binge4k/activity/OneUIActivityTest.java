package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.OneUIActivity;

/** A theme home: its live tile downloads the channels, shows their count, then opens live TV. */
public class OneUIActivityTest extends AppTest {
    @Test
    public void theLiveTileLoadsShowsItsCountAndOpensLiveTv() throws Exception {
        settings().edit().putInt("is_theme", 1).apply();
        SignInActivityTest.signIn("demo", "demo123");
        OneUIActivity home = Robolectric.buildActivity(OneUIActivity.class, nextScreen()).setup().get();
        home.findViewById(R.id.select_live).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        for (long end = System.currentTimeMillis() + 20000; !home.liveCountText.getText().toString().equals("5")
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("5", home.liveCountText.getText().toString());
        home.findViewById(R.id.select_live).performClick();
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveTvActivity.class.getName(), live.getComponent().getClassName());
    }
}
