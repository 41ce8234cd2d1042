// Stand-in for a library internal (an R8-merged AppCompat runnable, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package d6;

public final class v_2 implements Runnable {
    public v_2(Object owner, Object next, Object item, Object menu, int kind) {
    }

    @Override
    public void run() {
    }
}
