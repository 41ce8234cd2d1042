// Stand-in for a library internal (media3's video frame release helpers, whose members it keeps private) so that the
// first commit's app/dispatch/FrameReleaseController.java compiles.
package app.dispatch;

public final class d0_2 {
    public long a;
    public long b;
}
