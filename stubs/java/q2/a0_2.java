// Stand-in for a library internal (media3's RtspSessionTiming, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package q2;

public class a0_2 {
    public static a0_2 c = new a0_2();
    public long a;
    public long b;

    public static a0_2 a(String range) throws v1.m0_2 {
        return c;
    }
}
