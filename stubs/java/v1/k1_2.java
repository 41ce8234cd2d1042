// Stand-in for a library internal (media3's Tracks, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package v1;

public final class k1_2 {
}
