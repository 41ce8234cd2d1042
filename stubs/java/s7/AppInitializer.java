// Stand-in for a library internal (datatransport's SynchronizationGuard.CriticalSection, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package s7;

public interface AppInitializer {
    Object execute();
}
