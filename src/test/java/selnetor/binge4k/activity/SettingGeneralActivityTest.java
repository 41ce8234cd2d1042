/*
 * Exercises the general settings screen by setting the recently-watched movie limit through the
 * chooser, unticking splash audio and typing a user agent. It then saves and reopens the screen.
 * The limit and the toggle are checked in preferences and on the reopened screen. The agent is
 * checked only on the reopened screen.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import selnetor.binge4k.R;

/** General settings opened from the settings grid: the recents limit, a toggle and the user agent are stored and shown again. */
public class SettingGeneralActivityTest extends AppTest {
    @Test
    public void theChosenLimitAndToggleAreStored() throws Exception {
        settings().edit().putString("login_type", "one_ui").commit();
        SettingGeneralActivity screen = SettingActivityTest.open(R.string.general_setting, SettingGeneralActivity.class);
        screen.findViewById(R.id.ll_recently_movie).performClick();
        // Index 4 is the fifth chooser entry, which the text view then shows as "50".
        SettingActivityTest.choose(4); // 50
        assertEquals("50", screen.movieLimitText.getText().toString());
        // One click unticks splash audio, so the stored flag and the reopened checkbox both read
        // false.
        screen.findViewById(R.id.cbox_splash_audio).performClick();
        ((EditText) screen.findViewById(R.id.et_agent)).setText("MyAgent/1.0");
        screen.findViewById(R.id.ll_btn_save).performClick();
        nextScreen(1000);
        assertEquals(50, settings().getInt("movie_limit", 0));
        assertFalse(settings().getBoolean("splash_audio", true));
        SettingGeneralActivity again = SettingActivityTest.open(R.string.general_setting, SettingGeneralActivity.class);
        // The reopened screen's value is read by view id from its layout.
        assertEquals("50", ((TextView) again.findViewById(R.id.tv_add_recently_movie)).getText().toString());
        assertFalse(((CheckBox) again.findViewById(R.id.cbox_splash_audio)).isChecked());
        // Typed text has to survive the save and reload as well, not just the chooser values.
        assertEquals("MyAgent/1.0", ((EditText) again.findViewById(R.id.et_agent)).getText().toString());
    }
}
