// Stand-in for a library internal (an R8-merged media3 session runnable, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package k2;

public final class TaskRunnable implements Runnable {
    public TaskRunnable(int kind, Object first, Object second) {
    }

    public TaskRunnable(Object first, Object second, Object third) {
    }

    @Override
    public void run() {
    }
}
