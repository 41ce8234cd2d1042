// Stand-in for a library internal (media3's ExoPlaybackException, under the short name the first commit's
// app/listeners/ActivityActionTask.java, app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class m_2 extends Exception {
}
