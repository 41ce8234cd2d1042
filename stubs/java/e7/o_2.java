// Stand-in for a library internal (Glide's Util hex buffers, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package e7;

public final class o_2 {
    public static final char[] a = new char[0];
    public static final char[] b = new char[0];
}
