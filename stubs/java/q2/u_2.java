// Stand-in for a library internal (media3's RtspMediaSource, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package q2;

public class u_2 {
    public long F;
    public boolean G;
    public boolean H;
    public boolean I;

    public void z() {
    }
}
