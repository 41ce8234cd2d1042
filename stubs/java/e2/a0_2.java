// Stand-in for a library internal (an R8-merged media3 analytics event, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class a0_2 implements androidx.media3.common.util.ListenerSet.Event {
    public a0_2(Object first, Object second, int kind) {
    }

    public a0_2(Object first, int kind) {
    }

    @Override
    public void invoke(Object listener) {
    }

    public a0_2(Object eventTime, Object loadEventInfo, Object mediaLoadData, Object error, boolean wasCanceled) {
    }
}
