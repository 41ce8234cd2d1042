// Stand-in for a library internal (media3's Player, as the analytics collector reads it, under the short name the first commit's
// app/analytics/AnalyticsCollector.java and app/listeners/SettingsClickListener.java use; the library keeps it private or R8 merged it) so that the file compiles.
package v1;

public class v0_2 {
    public boolean o0(int command) {
        return false;
    }

    public Params C0() {
        return new Params();
    }

    public void p0(Object parameters) {
    }

    /** The track selection parameters and their builder, as SettingsClickListener's library kind chains them. */
    public static class Params {
        public Params a() {
            return this;
        }

        public Params g(g1_2 override) {
            return this;
        }

        public Params h(int trackType, boolean disabled) {
            return this;
        }

        public Object b() {
            return this;
        }
    }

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
