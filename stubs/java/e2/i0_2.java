// Stand-in for a library internal (media3's renderer wakeup listener, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class i0_2 {
    public n0 a;

    public void a() {
    }
}
