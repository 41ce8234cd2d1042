// Stand-in for a library internal (WorkManager's ListenableWorker, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.work;

public class s_2 {
    public b9.x_2 startWork() {
        return null;
    }
}
