// Stand-in for a library internal (Guava's ImmutableList, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package x8;

public final class Lists {
    public static ListBuilder builder() {
        return new ListBuilder();
    }
}
