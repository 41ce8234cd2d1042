// Stand-in for a library internal (media3's DefaultAudioSink, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package g2;

public final class f0_2 {
    public long j0;
    public z0_2 s;
}
