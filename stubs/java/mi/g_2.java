// Stand-in for a library internal (okio's Buffer, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package mi;

public class g_2 {
    public long v;

    public j N() {
        return new j();
    }

    public j O(int byteCount) {
        return new j();
    }

    public void Q(j byteString) {
    }
}
