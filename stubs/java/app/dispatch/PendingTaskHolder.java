// Stand-in for a library internal (an R8-merged library holder of a pending task, under the short name the first commit's
// app/dispatch/DispatchRunnable.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.dispatch;

public class PendingTaskHolder {
    public Task task;

    public static class Task {
        public void execute() {
        }
    }
}
