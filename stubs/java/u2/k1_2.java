// Stand-in for a library internal (media3's TrackGroupArray, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package u2;

public class k1_2 {
    public k1_2(v1.f1_2... trackGroups) {
    }
}
