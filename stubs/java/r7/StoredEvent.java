// Stand-in for a library internal (datatransport's PersistedEvent, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package r7;

public final class StoredEvent {
    public StoredEvent(long id, k7.TransportContext context, k7.EventRecord event) {
    }
}
