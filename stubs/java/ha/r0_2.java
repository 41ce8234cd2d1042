// Stand-in for a library internal (Firebase In-App Messaging's rate limiter client, which no registry here serves, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package ha;

public final class r0_2 {
}
