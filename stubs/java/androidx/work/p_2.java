// Stand-in for a library internal (WorkManager's ListenableWorker.Result.Retry, under the short name the first commit's
// app/listeners/ActivityActionTask.java, app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.work;

public final class p_2 {
}
