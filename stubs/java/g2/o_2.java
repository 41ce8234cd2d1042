// Stand-in for a library internal (media3's audio renderer decoder listener, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package g2;

public interface o_2 {
    void s(l_2 decoderCounters);
}
