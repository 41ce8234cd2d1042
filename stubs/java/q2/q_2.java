// Stand-in for a library internal (media3's RtspMediaPeriod.RtspLoaderWrapper, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package q2;

public class q_2 {
    public Info a;
    public Loader b;

    public q_2(r period, v_2 track, int trackId, Object factory) {
    }

    public static class Info {
        public Object b;
    }

    public static class Loader {
        public long f(Object loadable, Object callback, int defaultMinRetryCount) {
            return 0;
        }
    }
}
