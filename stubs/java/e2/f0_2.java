// Stand-in for a library internal (media3's ExoPlayerImpl.MediaSourceHolderSnapshot, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class f0_2 {
    public v1.e1_2 c;
}
