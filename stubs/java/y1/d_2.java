// Stand-in for a library internal (media3's Clock, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package y1;

public interface d_2 {
}
