// Stand-in for a library internal (media3's encoded cue sample, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package z3;

public final class g_2 {
    public g_2(long timeUs, byte[] data) {
    }
}
