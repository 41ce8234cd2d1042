/*
 * Runs the stream format screen once for each of its three radio options. Each pass selects the
 * option, saves, and checks that stream_format holds the option's index (0, 1 or 2). It then
 * reopens the screen to see the option ticked and plays the news channel in the full player. The
 * played URL must end in the extension written in parentheses in the option's label, so the stored
 * index and the label shown to the user have to agree.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Test;

import selnetor.binge4k.R;

/** Stream format opened from the settings grid: each option is stored, shown again and plays the format its label names. */
public class SettingFormatActivityTest extends AppTest {
    @Test
    public void eachChosenFormatIsStoredAndPlaysTheFormatItsLabelNames() throws Exception {
        LiveTvActivityTest.signInAndReloadLive();
        int[] options = {R.id.rd_1, R.id.rd_2, R.id.rd_3};
        for (int format = 0; format < options.length; format++) {
            // A fresh screen is opened on each pass, because saving leaves the previous one.
            SettingFormatActivity screen = SettingActivityTest.open(R.string.stream_format, SettingFormatActivity.class);
            screen.findViewById(options[format]).performClick();
            screen.findViewById(R.id.ll_btn_save).performClick();
            nextScreen(1000);
            assertEquals(format, settings().getInt("stream_format", -1));
            SettingFormatActivity again = SettingActivityTest.open(R.string.stream_format, SettingFormatActivity.class);
            RadioButton option = again.findViewById(options[format]);
            assertTrue(option.isChecked());
            String label = option.getText().toString(); // for example "MPEGTS (.ts)"
            // For "MPEGTS (.ts)" the text runs from after '(' up to ')', which gives ".ts".
            String named = label.substring(label.indexOf('(') + 1, label.indexOf(')'));
            ExoPlayerLiveActivity full = LiveTvActivityTest.fullPlayer(LiveTvActivityTest.news());
            // The label serves as the failure message, so a mismatch names the option that failed.
            assertEquals(label, "http://127.0.0.1:8090/live/demo/demo123/101" + named,
                    full.player.getCurrentMediaItem().localConfiguration.uri.toString());
        }
    }
}
