// Stand-in for a library internal (media3's HandlerWrapper as ListenerSet holds it, under the name the first
// commit's app/listeners/DownloadHandlerCallback.java uses) so that the file's library kind compiles.
package events;

import android.os.Handler;

public class HandlerHolder {
    public Handler handler;
}
