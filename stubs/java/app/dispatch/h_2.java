// Stand-in for a library internal (media3's video frame release helpers, whose members it keeps private) so that the
// first commit's app/dispatch/FrameReleaseController.java compiles.
package app.dispatch;

public final class h_2 {
    public long d;
    public long e;
    public long f;
    public final boolean[] g = new boolean[15];

    public boolean a() {
        return false;
    }

    public void b(long frameTimeNs) {
    }

    public void c() {
    }
}
