// Stand-in for a library internal (media3's SequenceableLoader, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package u2;

public interface b1_2 {
}
