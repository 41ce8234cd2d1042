// Stand-in for a library internal (RecyclerView's ItemAnimator.ItemHolderInfo, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package af;

public class b_2 {
}
