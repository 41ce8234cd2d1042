// Stand-in for a library internal (datatransport's ClientMetrics, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package n7;

import java.util.List;

public final class ClientMetrics {
    public ClientMetrics(TimeWindow window, List logSourceMetrics, GlobalMetrics globalMetrics, String appNamespace) {
    }
}
