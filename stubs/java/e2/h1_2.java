// Stand-in for a library internal (media3's PlaybackInfo, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class h1_2 {
    public v1.e1_2 a;
    public u2.b0_2 b;
    public long d;
    public long s;
}
