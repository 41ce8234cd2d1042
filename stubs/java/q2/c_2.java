// Stand-in for a library internal (media3's MediaDescription, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package q2;

public class c_2 {
    public RtpMap j;

    public static class RtpMap {
        public String b;
    }
}
