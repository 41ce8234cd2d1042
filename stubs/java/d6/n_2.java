// Stand-in for a library internal (WorkManager's serial executor task, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package d6;

public final class n_2 {
    public void a() {
    }
}
