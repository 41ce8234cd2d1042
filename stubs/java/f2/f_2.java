// Stand-in for a library internal (media3's DefaultAnalyticsCollector, under the short name the first commit's
// app/listeners/SwitchRunnable.java, ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package f2;

public final class f_2 {
    public y1.j0_2 z;
    public Tracker x;

    public Object R() {
        return null;
    }

    public a_2 S(u2.b0_2 mediaPeriodId) {
        return null;
    }

    public Object V() {
        return null;
    }

    public void W(Object eventTime, int eventId, Object event) {
    }

    /** The media period queue tracker. */
    public static final class Tracker {
        public Object z;
    }
}
