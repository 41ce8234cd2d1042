// Stand-in for a library internal (a kotlinx.coroutines flow collector, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package oh;

public final class j implements c_2 {
    public j(bh.n_2 ref, c_2 collector, c1.q_2 scope) {
    }
}
