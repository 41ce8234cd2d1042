// Stand-in for a library internal (media3's DrmSessionEventListener, with the callbacks under the short names the copy overrides, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package j2;

public interface k {
    void h(int windowIndex, u2.b0_2 mediaPeriodId, int state);

    void M(int windowIndex, u2.b0_2 mediaPeriodId);

    void m(int windowIndex, u2.b0_2 mediaPeriodId, Exception error);

    void J(int windowIndex, u2.b0_2 mediaPeriodId);

    void E(int windowIndex, u2.b0_2 mediaPeriodId);
}
