// Stand-in for a library internal (media3's WebvttCueInfo, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package i4;

public class c_2 {
    public long b;
    public long c;
}
