// Stand-in for a library internal (datatransport's DefaultScheduler, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package p7;

public final class DefaultScheduler {
    public Object eventStore;
    public WorkScheduler workScheduler;

    /** The scheduler's work scheduler. */
    public interface WorkScheduler {
        void schedule(k7.TransportContext context, int attemptNumber, boolean force);
    }
}
