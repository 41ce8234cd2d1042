// Stand-in for a library internal (Firebase In-App Messaging's CampaignAnalytics, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package x9;

public final class AnalyticsEvent {
    public static void setDismissType(AnalyticsEvent event, DismissKind dismissType) {
    }

    public static void setRenderError(AnalyticsEvent event, RenderErrorReason reason) {
    }

    public Object b() {
        return null;
    }
}
