// Stand-in for a library internal (an R8-merged media3 listener event, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class c0_2 implements androidx.media3.common.util.ListenerSet.Event {
    public c0_2(Object value) {
    }

    @Override
    public void invoke(Object listener) {
    }

    public c0_2(Object eventTime, Object value) {
    }
}
