// Stand-in for a library internal (OkHttp's HTTP/2 Settings, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package a8;

public class f_2 {
    public int[] w;

    public boolean l(int id) {
        return false;
    }
}
