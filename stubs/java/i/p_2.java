// Stand-in for a library internal (an R8-merged AppCompat static that ExoPlayerActivity calls on TV boxes; no
// public AppCompat member with this shape could be named) so that the first commit's file compiles. It does nothing.
package i;

public final class p_2 {
    public static void k() {
    }
}
