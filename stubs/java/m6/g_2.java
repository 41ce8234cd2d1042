// Stand-in for a library internal (Glide's Poolable, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package m6;

public interface g_2 {
    void a();
}
