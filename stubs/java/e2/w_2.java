// Stand-in for a library internal (an R8-merged media3 listener event, under the short name the first commit's
// app/listeners/SwitchRunnable.java, app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class w_2 implements androidx.media3.common.util.ListenerSet.Event {
    public w_2(int value, int kind) {
    }

    @Override
    public void invoke(Object listener) {
    }

    public w_2(Object eventTime, int reason, Object oldPosition, Object newPosition) {
    }
}
