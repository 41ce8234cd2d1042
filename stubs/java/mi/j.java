// Stand-in for a library internal (okio's ByteString, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package mi;

public class j {
    public int d() {
        return 0;
    }

    public String e() {
        return "";
    }
}
