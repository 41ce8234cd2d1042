/*
 * Checks getTimestamp's 24-hour and 12-hour output for one epoch-seconds value, and its empty
 * result for an empty string.
 */
package androidx.victortech.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;
import java.util.TimeZone;

public class FormatUtilsTest {
    @Test
    public void epgTimesFollowTheClockSetting() {
        // The JVM-wide defaults are saved here and restored in finally, because other tests share
        // them.
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        try {
            // A fixed US locale and UTC make the expected text independent of the machine's own
            // settings.
            Locale.setDefault(Locale.US);
            TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
            // 1700000000 is 2023-11-14 22:13:20 UTC
            assertEquals("22:13", FormatUtils.getTimestamp("1700000000", true));
            assertEquals("10:13 PM", FormatUtils.getTimestamp("1700000000", false));
            // the "Loading EPG..." and "No Data Found" rows have no times
            assertEquals("", FormatUtils.getTimestamp("", true));
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }
}
