// Stand-in for a library internal (media3's ParsableByteArray, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package y1;

import java.nio.charset.Charset;

public class s_2 {
    public byte[] a;
    public int b;
    public int c;

    public int a() {
        return c - b;
    }

    public void I(int limit, byte[] data) {
    }

    public void K(int position) {
    }

    public String l(Charset charset) {
        return null;
    }

    public String w(int length, Charset charset) {
        return "";
    }
}
