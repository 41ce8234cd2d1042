/*
 * Starts the app with theme 1, then on the UI settings screen unticks card titles, saves, and taps
 * the dark grey theme. The toggle is stored by the save. The theme tap is written to the
 * theme_engine preferences without a second save, as theme_page 2. The reopened screen must
 * highlight that theme's button, and a new launcher must paint the grey background.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selnetor.binge4k.R;

/** UI settings opened from the settings grid: a colour theme and a card toggle are stored; the next launch paints that theme. */
public class SettingUIActivityTest extends AppTest {
    @Test
    public void theChosenThemeAndToggleAreStoredAndUsedAtLaunch() throws Exception {
        launchWithTheme(1);
        settings().edit().putString("login_type", "one_ui").commit();
        SettingUIActivity screen = SettingActivityTest.open(R.string.ui, SettingUIActivity.class);
        screen.findViewById(R.id.cbox_card_title).performClick();
        screen.findViewById(R.id.ll_btn_save).performClick();
        nextScreen(1000);
        assertFalse(settings().getBoolean("ui_card_title", true));
        // The same screen is still used after the save, and the theme is stored by this tap alone.
        screen.findViewById(R.id.tv_dark_grey).performClick();
        // Runs the work the tap posted, so the theme is stored before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("theme_engine", Context.MODE_PRIVATE).getInt("theme_page", 0));
        SettingUIActivity again = SettingActivityTest.open(R.string.ui, SettingUIActivity.class);
        // The selected theme's button has the accent background.
        assertEquals(R.drawable.focused_btn_accent, shadowOf(again.tvDarkGrey.getBackground()).getCreatedFromResId());
        assertFalse(((CheckBox) again.findViewById(R.id.cbox_card_title)).isChecked());
        LauncherActivity launch = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A launch reads theme_page and paints the matching background into theme_bg.
        assertEquals(R.drawable.bg_grey, shadowOf(launch.findViewById(R.id.theme_bg).getBackground()).getCreatedFromResId());
    }
}
