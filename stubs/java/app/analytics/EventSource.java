// Stand-in for a library internal (media3's MediaSourceEventListener.EventDispatcher, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.analytics;

public final class EventSource {
    public int index;
}
