// Stand-in for a library internal (an R8-merged coroutine scope holder, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package c1;

public final class q_2 {
}
