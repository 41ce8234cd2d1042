package util;

import android.net.Uri;

import java.util.Random;

/** Helpers for downloads. */
public final class AppUtils {

    public static final Random random = new Random();

    private AppUtils() {
    }

    // The extension of the file a URL names, with its dot: ".../123.mkv" gives ".mkv"; ".mp4" when it has none.
    public static String getExtension(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.lastIndexOf('.') < 0) {
            return ".mp4";
        }
        return name.substring(name.lastIndexOf('.'));
    }
}
