// Stand-in for a library internal (an unidentified R8-merged library class, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package l6;

public final class i_2 {
    public i_2(e7.g_2 first, hj.c_2 second) {
    }
}
