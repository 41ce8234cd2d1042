// Stand-in for a library internal (media3's loudness codec controller, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package hj;

public final class d_2 {
    public void L(int audioSessionId) {
    }
}
