// Stand-in for a library internal (Material's ViewUtils.RelativePadding, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package a3;

public class o_2 {
    public int a;
    public int b;
    public int c;
}
