// Stand-in for a library internal (datatransport's TransportContext, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package k7;

public final class TransportContext {
    public String backendName;
    public h7.Priority priority;
    public byte[] extras;
}
