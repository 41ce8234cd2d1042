// Stand-in for a library internal (an R8-merged coroutine completion callback, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package c1;

public final class v0_2 {
    public v0_2(int kind, Object completer, Object deferred) {
    }
}
