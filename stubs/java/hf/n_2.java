// Stand-in for a library internal (OkHttp's HTTP/2 settings ids, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package hf;

public enum n_2 {
    ;

    public int u;
}
