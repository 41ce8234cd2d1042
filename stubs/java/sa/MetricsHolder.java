// Stand-in for a library internal (datatransport's ClientMetrics.Builder, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package sa;

import java.util.List;

public final class MetricsHolder {
    public List sourceMetrics;
    public Object window;
    public Object globalMetrics;
    public Object appNamespace;
}
