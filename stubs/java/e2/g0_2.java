// Stand-in for a library internal (media3's ExoPlayerImpl, under the short name the first commit's
// app/listeners/SwitchRunnable.java, ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

import android.content.Context;

public final class g0_2 extends v1.v0_2 {
    public b5.b_2 Y;
    public Context y;
    public f2.f_2 M;
    public boolean v;
    public v1.q1_2 E0;
    public y1.j0_2 G;
    public v1.p_2 l0;
    public v1.p_2 m0;
    public int b0;
    public int c0;
    public boolean d0;
    public h1_2 G0;
    public int H0;
    public long I0;
    public java.util.List J;
    public v1.b1_2 I;

    public void C1(int reason, boolean playWhenReady) {
    }

    public void y1(android.view.Surface surface) {
    }

    public void D1(h1_2 playbackInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int ignored, boolean repeatCurrentMediaItem) {
    }
}
