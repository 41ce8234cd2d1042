package androidx.victortech.utils;

import android.webkit.MimeTypeMap;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FormatUtils {

    private FormatUtils() {
    }

    /** A count with the locale's digit grouping: 12345 gives "12,345" in English. */
    public static String format(Object number) {
        return NumberFormat.getNumberInstance().format(number);
    }

    /**
     * An EPG time (Unix seconds) as a clock time: "21:05" on a 24-hour clock, else "09:05 PM". The
     * placeholder rows have no time and get "".
     */
    public static String getTimestamp(String unixSeconds, boolean use24Hour) {
        if (unixSeconds == null || unixSeconds.trim().isEmpty()) {
            return "";
        }
        long millis = Long.parseLong(unixSeconds.trim()) * 1000L;
        SimpleDateFormat format = new SimpleDateFormat(use24Hour ? "HH:mm" : "hh:mm a", Locale.getDefault());
        return format.format(new Date(millis));
    }

    /** An "HH:mm:ss" duration as "1h 05m", or "45m" under an hour. */
    public static String formatTimeDuration(String duration) {
        String[] parts = duration.trim().split(":");
        int seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Integer.parseInt(part);
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        return hours > 0 ? String.format(Locale.US, "%dh %02dm", hours, minutes) : minutes + "m";
    }

    /** The MIME type a cast receiver needs for a stream URL, from its extension. */
    public static String getMimeType(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int dot = path.lastIndexOf('.');
        String extension = dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot + 1).toLowerCase(Locale.US) : "";
        switch (extension) {
            case "m3u8":
                return "application/x-mpegURL";
            case "mpd":
                return "application/dash+xml";
            case "ts":
                return "video/mp2t";
            default:
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                return type != null ? type : "video/mp4";
        }
    }

    /** A size in bytes with its unit: 1572864 gives "1.5 MB"; nothing gives "0 MB". */
    public static String formatFileSize(long bytes) {
        if (bytes <= 0) {
            return "0 MB";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = Math.min((int) (Math.log10(bytes) / Math.log10(1024)), units.length - 1);
        return new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, unit)) + " " + units[unit];
    }
}
