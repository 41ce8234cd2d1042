// Stand-in for a library internal (media3's MediaSource.MediaPeriodId, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java, app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package u2;

public final class b0_2 {
    public Object a;
    public int b;
    public int c;

    public boolean b() {
        return false;
    }
}
