// Stand-in for a library internal (an R8-merged media3 analytics event, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.listeners;

import androidx.media3.common.util.ListenerSet;

public final class q_2 implements ListenerSet.Event {
    public q_2(int kind, Object first, Object second) {
    }

    @Override
    public void invoke(Object listener) {
    }
}
