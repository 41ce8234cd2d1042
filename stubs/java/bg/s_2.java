// Stand-in for a library internal (RxJava's Maybe observer holder, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package bg;

public final class s_2 {
}
