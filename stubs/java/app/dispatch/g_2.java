// Stand-in for a library internal (media3's VideoRendererEventListener.EventDispatcher, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.dispatch;

public final class g_2 {
    public n0 g;
}
