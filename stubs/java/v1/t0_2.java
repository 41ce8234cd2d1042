// Stand-in for a library internal (media3's Player.Listener, with the callbacks under the short names the copy overrides, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package v1;

import java.util.List;

import u2.b0_2;

public interface t0_2 {
    void A(r0_2 metadata);

    void B(s0_2 trackSelectionParameters);

    void C(k1_2 tracks);

    void D(int reason, f0_2 mediaItem);

    void F(c_2 audioAttributes);

    void G(k0_2 deviceInfo);

    void H();

    void I(List cues);

    void K(int volume, boolean muted);

    void L(x1.c_2 cueGroup);

    void N(int width, int height);

    void Q(boolean isPlaying);

    void a(q1_2 videoSize);

    void b(int playbackState);

    void c(e1_2 timeline, int reason);

    void d(int repeatMode);

    void e(boolean shuffleModeEnabled);

    void f(int playbackSuppressionReason);

    void i(i0_2 mediaMetadata);

    void j(boolean isLoading);

    void k(int reason);

    void l(i0_2 playlistMetadata);

    void n(boolean isLoading);

    void o(o0_2 error);

    void p(o0_2 error);

    void q(int reason, boolean playWhenReady);

    void r(float volume);

    void s(int reason, u0_2 oldPosition, u0_2 newPosition);

    void t(int playbackState);

    void w(p0_2 playbackParameters);

    void x(boolean skipSilenceEnabled);

    void z(m1_2 trackGroups);
}
