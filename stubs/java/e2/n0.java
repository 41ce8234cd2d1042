// Stand-in for a library internal (media3's ExoPlayerImplInternal, under the short name the first commit's
// app/listeners/SwitchRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class n0 {
    public f2.f_2 Q;
    public e_2[] u;
    public boolean k0;
}
