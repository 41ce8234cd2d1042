// Stand-in for a library internal (Glide's GlideExecutor, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package o6;

public class d_2 {
}
