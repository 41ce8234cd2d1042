// Stand-in for a library internal (WorkManager's CoroutineWorker (work-runtime-ktx, not in the build) and its R8-merged cancel step, under the short name the first commit's
// app/dispatch/DispatchRunnable.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.work;

public class CoroutineWorker {
    public static void a(CoroutineWorker worker) {
    }
}
