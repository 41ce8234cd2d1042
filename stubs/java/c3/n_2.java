// Stand-in for a library internal (media3's DiscardingTrackOutput, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package c3;

public class n_2 implements i0_2 {
}
