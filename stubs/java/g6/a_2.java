// Stand-in for a library internal (WorkManager's ConstraintTrackingWorker log tag holder, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package g6;

public final class a_2 {
    public static String a;
}
