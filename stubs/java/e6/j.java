// Stand-in for a library internal (WorkManager's SettableFuture, under the short name the first commit's
// app/listeners/ActivityActionTask.java, app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e6;

public final class j {
    public Object u;

    public boolean h(Object value) {
        return false;
    }

    public boolean j(Object future) {
        return false;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }
}
