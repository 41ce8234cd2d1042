package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;

import org.junit.Test;

import selnetor.binge4k.R;

/** Automation opened from the settings grid: the refresh interval and a list toggle are stored and shown again. */
public class SettingAutomationActivityTest extends AppTest {
    @Test
    public void theChosenIntervalAndToggleAreStored() throws Exception {
        settings().edit().putString("login_type", "one_ui").commit();
        SettingAutomationActivity screen = SettingActivityTest.open(R.string.automation, SettingAutomationActivity.class);
        screen.findViewById(R.id.ll_auto_update).performClick();
        SettingActivityTest.choose(5); // 12 hours
        assertEquals("12 Hours", screen.tvAutoUpdate.getText().toString());
        screen.findViewById(R.id.cbox_auto_update_movies).performClick();
        screen.findViewById(R.id.ll_btn_save).performClick();
        nextScreen(1000);
        assertEquals(12, settings().getInt("add_data", 0));
        assertFalse(settings().getBoolean("auto_update_movies", true));
        SettingAutomationActivity again = SettingActivityTest.open(R.string.automation, SettingAutomationActivity.class);
        assertEquals("12 Hours", again.tvAutoUpdate.getText().toString());
        assertFalse(((CheckBox) again.findViewById(R.id.cbox_auto_update_movies)).isChecked());
    }
}
