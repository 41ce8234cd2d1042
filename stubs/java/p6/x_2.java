// Stand-in for a library internal (Glide's MultiModelLoaderFactory, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package p6;

public class x_2 {
}
