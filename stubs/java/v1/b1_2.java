// Stand-in for a library internal (media3's Timeline.Period, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java, app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package v1;

public final class b1_2 {
    public int c;
    public long e;
}
