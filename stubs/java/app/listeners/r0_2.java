// Stand-in for a library internal (an R8-merged media3 holder: the analytics collector's media period queue tracker and the codec adapter configuration, under the short name the first commit's
// app/media/Dispatcher.java and app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.listeners;

public final class r0_2 {
    public Object v;
    public Object w;
    public Object x;
    public Object y_3;
    public Object z;
    public Object A;

    public r0_2(Object period) {
    }

    public static Object p(v1.v0_2 player, Object queue, u2.b0_2 playingMediaPeriod, v1.b1_2 period) {
        return null;
    }

    public void x(v1.e1_2 timeline) {
    }
}
