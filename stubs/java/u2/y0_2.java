// Stand-in for a library internal (media3's SampleQueue, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package u2;

public class y0_2 implements c3.i0_2 {
}
