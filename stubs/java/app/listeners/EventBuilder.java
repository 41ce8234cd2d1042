// Stand-in for a library internal (datatransport's EventInternal.Builder, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.listeners;

import java.util.Map;

public final class EventBuilder {
    public Map metadata;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public k7.EncodedPayload payload;
    public Integer code;

    public EventBuilder(int kind) {
    }

    public k7.EventRecord build() {
        return null;
    }
}
