// Stand-in for a library internal (an R8-merged media3 analytics event, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.ui.callbacks;

import androidx.media3.common.util.ListenerSet;

public final class p0_2 implements ListenerSet.Event {
    public p0_2(int kind) {
    }

    @Override
    public void invoke(Object listener) {
    }
}
