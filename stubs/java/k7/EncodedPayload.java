// Stand-in for a library internal (datatransport's EncodedPayload, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package k7;

public final class EncodedPayload {
    public h7.Encoding encoding;
    public byte[] bytes;

    public EncodedPayload(h7.Encoding encoding, byte[] bytes) {
    }
}
