// Stand-in for a library internal (media3's DecoderCounters, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java, app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class f_2 {
}
