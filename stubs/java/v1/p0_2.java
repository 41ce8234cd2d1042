// Stand-in for a library internal (media3's PlaybackParameters, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package v1;

public final class p0_2 {
}
