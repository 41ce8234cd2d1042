// Stand-in for a library internal (media3's Timeline, on the real Timeline so that the app's EventTime takes it, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java, app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package v1;

public abstract class e1_2 extends androidx.media3.common.Timeline {
    public static e1_2 a;

    public boolean p() {
        return true;
    }

    public int o() {
        return 0;
    }

    public b1_2 g(Object periodUid, b1_2 period) {
        return period;
    }

    public d1 m(int windowIndex, d1 window, long defaultPositionProjectionUs) {
        return window;
    }
}
