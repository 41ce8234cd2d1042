// Stand-in for a library internal (OkHttp's HTTP/2 writer helper, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package hf;

public final class i_2 {
    public static void j(Object writer, ff.a1_2 headers, String path) {
    }
}
