// Stand-in for a library internal (datatransport's PriorityMapping, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package u7;

public final class PriorityMapping {
    public static int toValue(h7.Priority priority) {
        return 0;
    }
}
