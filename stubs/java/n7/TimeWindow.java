// Stand-in for a library internal (datatransport's TimeWindow, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package n7;

public final class TimeWindow {
    public TimeWindow(long startMs, long endMs) {
    }
}
