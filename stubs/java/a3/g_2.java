// Stand-in for a library internal (Material's bottom sheet state source, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package a3;

public class g_2 {
}
