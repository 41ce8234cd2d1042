// Stand-in for a library internal (media3's SubtitleParser.OutputOptions, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package z3;

public class l_2 {
}
