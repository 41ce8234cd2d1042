// Stand-in for a library internal (the same R8-merged AppCompat static as i.p_2, under the name the first
// commit's ExoPlayerLiveActivity uses on TV boxes) so that the file compiles. It does nothing.
package dialog;

public final class ThemeSupport {
    public static void applyTvMode() {
    }
}
