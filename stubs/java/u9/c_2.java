// Stand-in for a library internal (an R8-merged Firebase task callback, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package u9;

public final class c_2 {
}
