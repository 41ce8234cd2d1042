/*
 * Sends the message to Android's log at debug level under the given tag.
 */
package logging;

import android.util.Log;

/** Debug logging. */
public final class AppLog {

    private AppLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
