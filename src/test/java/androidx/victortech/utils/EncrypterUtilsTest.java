/*
 * Checks toBase64 against the JDK's basic encoder over UTF-8 bytes, and that decodeBase64 reads a
 * UTF-8 accented character back.
 */
package androidx.victortech.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncrypterUtilsTest {
    @Test
    public void base64IsOneLineOfUtf8() {
        // the panel's "data" field: one line however long the request
        String request = "{\"helper_name\":\"get_trial\",\"device_id\":\"" + "A".repeat(80) + "\"}";
        // The 80-character id makes the encoding well over 76 characters, where a line-wrapping
        // encoder would break it. The JDK basic encoder never adds breaks.
        assertEquals(java.util.Base64.getEncoder().encodeToString(request.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                EncrypterUtils.toBase64(request));
        // EPG titles come Base64-encoded
        assertEquals("Café", EncrypterUtils.decodeBase64("Q2Fmw6k="));
    }
}
