// Stand-in for a library internal (WorkManager's WorkForegroundRunnable, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package d6;

public final class s_2 {
    public e6.j u;
    public Worker x;

    /** The worker whose foreground info is asked for. */
    public interface Worker {
        Object getForegroundInfoAsync();
    }
}
