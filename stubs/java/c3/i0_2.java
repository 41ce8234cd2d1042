// Stand-in for a library internal (media3's TrackOutput, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package c3;

public interface i0_2 {
}
