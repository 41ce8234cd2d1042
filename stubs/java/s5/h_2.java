// Stand-in for a library internal (a success result, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package s5;

public final class h_2 {
}
