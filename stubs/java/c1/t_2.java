// Stand-in for a library internal (an R8-merged flow collector, under the short name the first commit's
// app/callback2/ActivityCallback.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package c1;

public final class t_2 implements oh.c_2 {
    public t_2(oh.c_2 collector, int kind) {
    }
}
