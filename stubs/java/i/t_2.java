// Stand-in for a library internal (an R8-merged AppCompat animator listener, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package i;

public final class t_2 {
    public t_2(Object owner, int kind) {
    }
}
