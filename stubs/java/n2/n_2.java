// Stand-in for a library internal (media3's MediaCodecInfo, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package n2;

public final class n_2 {
    public String a;
    public boolean h;
}
