// Stand-in for a library internal (media3's WebvttParserUtil, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package i4;

public final class i_2 {
    public static void d(y1.s_2 input) throws v1.m0_2 {
    }
}
