// Stand-in for a library internal (media3's SystemClock, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package y1;

import android.os.Looper;

public final class u_2 implements d_2 {
    public w_2 a(Looper looper, Object callback) {
        return null;
    }
}
