// Stand-in for a library internal (media3's ExoPlayerImpl.ComponentListener, under the short name the first commit's
// app/listeners/SwitchRunnable.java, ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public class d0_2 implements g2.k {
    public g0_2 u;
}
