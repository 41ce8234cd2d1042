// Stand-in for a library internal (an unidentified R8-merged library holder, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package k2;

public final class d_2 {
    public d_2(int kind, float value, boolean flag) {
    }
}
