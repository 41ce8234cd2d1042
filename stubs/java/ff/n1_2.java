// Stand-in for a library internal (Firebase's status holder, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package ff;

public class n1_2 {
}
