/*
 * Ticks the second decoder option on the player settings screen and saves. It checks that this
 * option stores hardware_decoding as false and is ticked again when the screen reopens.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Test;

import selnetor.binge4k.R;

/** Player settings opened from the settings grid: software decoding is stored and shown again. */
public class SettingPlayerActivityTest extends AppTest {
    @Test
    public void theChosenDecoderIsStored() throws Exception {
        settings().edit().putString("login_type", "one_ui").commit();
        SettingPlayerActivity screen = SettingActivityTest.open(R.string.player_setting, SettingPlayerActivity.class);
        screen.findViewById(R.id.rd_2).performClick();
        screen.findViewById(R.id.ll_btn_save).performClick();
        nextScreen(1000);
        // The default passed is true, so only a stored false passes.
        assertFalse(settings().getBoolean("hardware_decoding", true));
        SettingPlayerActivity again = SettingActivityTest.open(R.string.player_setting, SettingPlayerActivity.class);
        assertTrue(((RadioButton) again.findViewById(R.id.rd_2)).isChecked());
    }
}
