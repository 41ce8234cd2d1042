// Stand-in for a library internal (Firebase In-App Messaging's experiment handler, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package ha;

public final class a_2 {
    public Experiments a;

    /** The A/B testing experiments of the analytics connector. */
    public interface Experiments {
        void a(f9.b_2 experiment) throws f9.a_2;
    }
}
