// Stand-in for a library internal (media3's PlaylistTimeline, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public abstract class n1_2 extends v1.e1_2 {
    public v1.e1_2[] k;
}
