// Stand-in for a library internal (kotlinx.coroutines' Job, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package lh;

public interface g1_2 {
    Object E(boolean onCancelling, Object handler);
}
