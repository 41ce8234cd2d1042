// Stand-in for a library internal (media3 session's MediaSession.ControllerInfo, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package m4;

public final class SessionController {
}
