package androidx.victortech.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 as the servers use it: the panel's request data and the EPG titles. */
public final class EncrypterUtils {

    private EncrypterUtils() {
    }

    public static String toBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodeBase64(String base64) {
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
