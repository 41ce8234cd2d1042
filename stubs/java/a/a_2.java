// Stand-in for a library internal (media3's subtitle output helper, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package a;

public final class a_2 {
    public static void M(Object subtitle, z3.l_2 outputOptions, y1.h_2 output) {
    }
}
