/*
 * Ticks the second clock option and saves. The stored choice is then read back through
 * ActivityDialog and through a new instance of the screen.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import prefs.ActivityDialog;
import selnetor.binge4k.R;

/** The time format chosen on its screen is stored and shown again. */
public class SettingTimeFormatActivityTest extends AppTest {
    @Test
    public void theChosenClockIsStored() throws Exception {
        SettingTimeFormatActivity screen = Robolectric.buildActivity(SettingTimeFormatActivity.class).setup().get();
        screen.findViewById(R.id.rd_2).performClick();
        screen.findViewById(R.id.ll_btn_save).performClick();
        nextScreen(1500);
        // The stored setting is read through ActivityDialog rather than from a preference key
        // directly.
        assertTrue(new ActivityDialog(screen, 12).isUse24Hour());
        SettingTimeFormatActivity again = Robolectric.buildActivity(SettingTimeFormatActivity.class).setup().get();
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rd_2)).isChecked());
    }
}
