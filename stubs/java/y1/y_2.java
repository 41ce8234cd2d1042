// Stand-in for a library internal (media3's Util, under the short name the first commit's
// app/analytics/AnalyticsCollector.java, app/listeners/SwitchRunnable.java, app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package y1;

import android.os.Handler;

public final class y_2 {
    public static String a;

    public static Handler n(Handler.Callback callback) {
        return null;
    }

    public static long P(long timeUs) {
        return timeUs;
    }

    public static long d0(long timeMs) {
        return timeMs;
    }
}
