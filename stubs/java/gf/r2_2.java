// Stand-in for a library internal (an R8-merged library interface, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package gf;

public interface r2_2 {
}
