// Stand-in for a library internal (media3's ListenerSet, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package q4;

import android.os.Looper;

import androidx.media3.common.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

public final class y0_2 {
    public Object b;
    public Object c;
    public Object f;

    public y0_2(Looper looper, y1.d_2 clock, Object iterationFinishedEvent) {
    }

    public y0_2(CopyOnWriteArraySet listeners, Looper looper, y1.d_2 clock, Object iterationFinishedEvent,
            Object throwsWhenUsingWrongThread) {
    }

    public void f(int eventFlag, ListenerSet.Event event) {
    }
}
