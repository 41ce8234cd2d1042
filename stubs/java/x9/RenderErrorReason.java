// Stand-in for a library internal (Firebase In-App Messaging's RenderErrorReason, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package x9;

public final class RenderErrorReason {
}
