/*
 * Picks a two-screen layout and unticks the multi-screen toggle, then saves. The choice must
 * change the preview image at once and be stored. A freshly built multi-screen page must then show
 * the two-screen layout and hide the three-screen one.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;

/** Multiple screen settings opened from the settings grid: the layout and the toggle are stored; the multi-screen page uses the layout. */
public class SettingMultiScreenActivityTest extends AppTest {
    @Test
    public void theChosenLayoutIsStoredAndUsed() throws Exception {
        settings().edit().putString("login_type", "one_ui").commit();
        SettingMultiScreenActivity screen = SettingActivityTest.open(R.string.multiple_screen, SettingMultiScreenActivity.class);
        screen.findViewById(R.id.btn_select).performClick();
        SettingActivityTest.choose(1); // two screens
        // getCreatedFromResId names the drawable resource loaded into the preview, which ties the
        // chooser entry to its picture.
        assertEquals(R.drawable.screen_two, shadowOf(screen.screenImage.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.cbox_screen).performClick();
        screen.findViewById(R.id.ll_btn_save).performClick();
        nextScreen(1000);
        // Chooser index 1 is stored as 2, one more than the entry's position.
        assertEquals(2, settings().getInt("screen_data", 0));
        assertFalse(settings().getBoolean("is_screen", true));
        // A new instance reads screen_data while it is created, so it reflects the value saved
        // above.
        MultipleScreenActivity multi = Robolectric.buildActivity(MultipleScreenActivity.class).setup().get();
        assertEquals(View.VISIBLE, multi.layoutTwo.getVisibility());
        assertEquals(View.GONE, multi.layoutThree.getVisibility());
    }
}
