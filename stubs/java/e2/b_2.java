// Stand-in for a library internal (media3's AudioBecomingNoisyManager receiver, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class b_2 {
    public d0_2 a;
    public g0_2 c;
}
