/*
 * Builds warning text, with a stack trace when one is given, and writes it at warn level while
 * holding one shared lock.
 */
package logging;

import android.util.Log;

/** Warning logs of the player and media session code. */
public final class LogUtil {

    public static final Object lock = new Object();

    private LogUtil() {
    }

    public static String withThrowable(String message, Throwable throwable) {
        // A null throwable returns the message unchanged; otherwise the trace follows on a new,
        // indented line.
        return throwable == null ? message : message + "\n  " + Log.getStackTraceString(throwable);
    }

    public static void warn(String tag, String message) {
        synchronized (lock) {
            Log.w(tag, message);
        }
    }

    public static void logValue(int value, String message, String tag) {
        // Appends the value with no separator, so "size " and 3 give "size 3".
        warn(tag, message + value);
    }
}
