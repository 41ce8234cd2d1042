// Stand-in for a library internal (media3's Timeline.Window, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package v1;

public final class d1 {
    public long l;
}
