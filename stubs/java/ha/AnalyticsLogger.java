// Stand-in for a library internal (Firebase In-App Messaging's MetricsLoggerClient, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package ha;

import java.util.Map;

public final class AnalyticsLogger {
    public static Map DISMISS_TYPES;
    public static Map RENDER_ERRORS;

    public e2.EngagementLogger engagementLogger;

    public com.google.protobuf.t_2 newEventBuilder(la.InAppMessage message, String installationId) {
        return null;
    }
}
