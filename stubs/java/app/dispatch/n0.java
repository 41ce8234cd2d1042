// Stand-in for a library internal (media3's VideoRendererEventListener, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java, PlaybackTaskRunnable.java and app/media/Dispatcher.java use; the library keeps it private or R8 merged it) so that the file compiles.
package app.dispatch;

public interface n0 {
    void a(v1.q1_2 videoSize);

    void b();

    void c();
}
