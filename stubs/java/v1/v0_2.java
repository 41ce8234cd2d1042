// Stand-in for a library internal (media3's Player, as the analytics collector reads it, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package v1;

public class v0_2 {
    public int n0() {
        return 0;
    }

    public e1_2 x0() {
        return null;
    }

    public int m0() {
        return 0;
    }

    public int L() {
        return 0;
    }

    public long M0() {
        return 0L;
    }

    public long b0() {
        return 0L;
    }

    public long o() {
        return 0L;
    }
}
