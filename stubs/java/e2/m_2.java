// Stand-in for a library internal (media3's ExoPlaybackException, under the short name the first commit's
// app/listeners/ActivityActionTask.java, app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class m_2 extends v1.o0_2 {
    public u2.b0_2 I;
}
