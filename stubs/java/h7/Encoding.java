// Stand-in for a library internal (datatransport's Encoding, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package h7;

public final class Encoding {
    public String name;

    public Encoding(String name) {
    }
}
