// Stand-in for a library internal (media3's MediaCodecAudioRenderer, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.ui;

public final class h0_2 {
    public boolean Q0;
    public boolean S0;
    public g2.j I0;
    public e2.i0_2 J;
    public hj.d_2 K0;

    public void onRendererCapabilitiesChanged() {
    }
}
