// Stand-in for a library internal (media3's TrackGroup, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package v1;

public class f1_2 {
}
