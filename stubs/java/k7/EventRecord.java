// Stand-in for a library internal (datatransport's EventInternal, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package k7;

import java.util.Map;

public final class EventRecord {
    public EncodedPayload payload;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public Integer code;
    public Map metadata;
}
