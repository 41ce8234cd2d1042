// Stand-in for a library internal (media3's ExoPlayerImplInternal.PlaybackInfoUpdate, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package b5;

public final class y_2 {
    public int c;
    public boolean d;
    public int e;
    public Object f;
}
