// Stand-in for a library internal (an R8-merged media3 decoder-reuse holder, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class g_2 {
}
