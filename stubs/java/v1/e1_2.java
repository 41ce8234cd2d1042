// Stand-in for a library internal (media3's Timeline, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java, app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package v1;

public class e1_2 {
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
}
