/*
 * Drives the automation settings screen through its views and checks what reaches shared
 * preferences, then checks that the launcher honours the stored refresh interval. The test signs
 * in, picks the interval from the chooser, unticks the movies checkbox, saves, and reopens the
 * screen to confirm it reads both values back. It then sets the last list refresh to six hours ago
 * and starts the launcher. The order matters, because the launcher can only wait for twelve hours
 * once the save has written add_data.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selnetor.binge4k.R;

/** Automation opened from the settings grid: the refresh interval and a list toggle are stored and shown again; the launch refresh waits for that interval. */
public class SettingAutomationActivityTest extends AppTest {
    @Test
    public void theChosenIntervalIsStoredAndHoldsTheLaunchRefresh() throws Exception {
        SignInActivityTest.signIn("demo", "demo123");
        assertNotNull(nextScreen());
        SettingAutomationActivity screen = SettingActivityTest.open(R.string.automation, SettingAutomationActivity.class);
        screen.findViewById(R.id.ll_auto_update).performClick();
        SettingActivityTest.choose(5); // 12 hours
        assertEquals("12 Hours", screen.tvAutoUpdate.getText().toString());
        // One click leaves the box unticked, which is why both the stored flag and the reopened
        // checkbox are expected to read false.
        screen.findViewById(R.id.cbox_auto_update_movies).performClick();
        screen.findViewById(R.id.ll_btn_save).performClick();
        // Waits for the screen that follows the save, so the preferences are written before they
        // are read below.
        nextScreen(1000);
        assertEquals(12, settings().getInt("add_data", 0));
        assertFalse(settings().getBoolean("auto_update_movies", true));
        SettingAutomationActivity again = SettingActivityTest.open(R.string.automation, SettingAutomationActivity.class);
        assertEquals("12 Hours", again.tvAutoUpdate.getText().toString());
        assertFalse(((CheckBox) again.findViewById(R.id.cbox_auto_update_movies)).isChecked());
        // 6 hours since the last refresh: due with the default 5, not with 12
        SharedPreferences lists = RuntimeEnvironment.getApplication().getSharedPreferences("APPLICATION_ID_js_binge4k5", Context.MODE_PRIVATE);
        // The timestamp uses the same dd-MM-yyyy HH:mm:ss pattern as the stored value: 6 ×
        // 3,600,000 ms puts it 21,600,000 ms in the past.
        String sixHoursAgo = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 6 * 3600_000L));
        lists.edit().putString("update_date", sixHoursAgo).commit();
        // A non-empty date_tv marks the live list as already downloaded, as the wait on that key
        // in ThemeHomesTest shows.
        settings().edit().putString("date_tv", "01-01-2026 00:00:00").commit();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNotNull(nextScreen());
        // An unchanged update_date means no refresh ran, because 6 hours is below the stored 12.
        assertEquals(sixHoursAgo, lists.getString("update_date", ""));
    }
}
