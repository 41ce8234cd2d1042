package androidx.victortech.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class YouTubeUtils {

    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:youtu\\.be/|[?&]v=|/embed/|/shorts/|/v/)([A-Za-z0-9_-]{11})");

    private YouTubeUtils() {
    }

    /** The video id in a YouTube URL (watch, youtu.be, embed, shorts), or null if it has none. */
    public static String getVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }
}
