// Stand-in for a library internal (kotlinx.coroutines' completion handler, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package lh;

public final class j0_2 {
    public j0_2(Object callback, int kind) {
    }
}
