// Stand-in for a library internal (media3's video frame release helpers, whose members it keeps private) so that the
// first commit's app/dispatch/FrameReleaseController.java compiles.
package app.dispatch;

public final class i_2 {
    public h_2 a = new h_2();
    public h_2 b = new h_2();
    public boolean c;
    public long d;
    public int e;
}
