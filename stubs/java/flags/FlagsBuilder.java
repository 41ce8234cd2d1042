// Stand-in for a library internal (media3's FlagSet.Builder as ListenerSet makes it, under the name the first
// commit's app/listeners/DownloadHandlerCallback.java uses) so that the file's library kind compiles.
package flags;

import media.EventFlags;

public class FlagsBuilder {
    public FlagsBuilder(int kind) {
    }

    public EventFlags build() {
        return new EventFlags();
    }
}
