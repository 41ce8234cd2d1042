// Stand-in for a library internal (Glide's SafeKeyGenerator digest factory, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package p8;

public class f_2 {
}
