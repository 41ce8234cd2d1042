// Stand-in for a library internal (media3's SubtitleParser, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package z3;

public interface m_2 {
    void d(byte[] data, int offset, int length, l_2 outputOptions, y1.h_2 output);

    int e();
}
