// Stand-in for a library internal (media3's ListenerSet iteration-finished event, under the name the first
// commit's app/listeners/DownloadHandlerCallback.java uses) so that the file's library kind compiles.
package events;

import media.EventFlags;

public interface FinishedEventCallback {
    void invoke(Object listener, EventFlags flags);
}
