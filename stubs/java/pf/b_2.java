// Stand-in for a library internal (an unidentified R8-merged library holder, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package pf;

public final class b_2 {
    public static Object a;

    public static void c() {
    }
}
