// Stand-in for a library internal (an R8-merged media3 analytics event, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class b0_2 implements ListenerSet.Event {
    public b0_2(Object eventTime, List cues) {
    }

    @Override
    public void invoke(Object listener) {
    }
}
