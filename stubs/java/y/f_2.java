// Stand-in for a library internal (an R8-merged library row of nine values, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package y;

public final class f_2 {
    public float[] B;
}
