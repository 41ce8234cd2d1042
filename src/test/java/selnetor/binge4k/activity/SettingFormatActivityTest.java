package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Test;

import selnetor.binge4k.R;

/** Stream format opened from the settings grid: m3u8 is stored, shown again and used for the live stream URL. */
public class SettingFormatActivityTest extends AppTest {
    @Test
    public void theChosenFormatIsStoredAndUsedInStreamUrls() throws Exception {
        LiveTvActivityTest.signInAndReloadLive();
        SettingFormatActivity screen = SettingActivityTest.open(R.string.stream_format, SettingFormatActivity.class);
        screen.findViewById(R.id.rd_3).performClick();
        screen.findViewById(R.id.ll_btn_save).performClick();
        nextScreen(1000);
        assertEquals(2, settings().getInt("stream_format", 0));
        SettingFormatActivity again = SettingActivityTest.open(R.string.stream_format, SettingFormatActivity.class);
        assertTrue(((RadioButton) again.findViewById(R.id.rd_3)).isChecked());
        ExoPlayerLiveActivity full = LiveTvActivityTest.fullPlayer(LiveTvActivityTest.news());
        assertEquals("http://127.0.0.1:8090/live/demo/demo123/101.m3u8",
                full.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
