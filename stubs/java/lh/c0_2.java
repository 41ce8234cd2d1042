// Stand-in for a library internal (kotlinx.coroutines' deferred implementation, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package lh;

public abstract class c0_2 implements g1_2 {
}
