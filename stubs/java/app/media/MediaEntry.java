// Stand-in for a library internal (media3's MediaItem, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.media;

import android.net.Uri;

public final class MediaEntry {
    public String mediaId;
    public MediaDetails metadata;
    public Request request;

    /** The item's request metadata. */
    public static final class Request {
        public Uri mediaUri;
    }
}
