// Stand-in for a library internal (Glide's ModelCache, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package p6;

public class o_2 {
    public o_2(long size) {
    }
}
