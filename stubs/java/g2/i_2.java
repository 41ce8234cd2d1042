// Stand-in for a library internal (an R8-merged media3 audio event runnable, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package g2;

public final class i_2 implements Runnable {
    public i_2(j dispatcher, boolean value) {
    }

    @Override
    public void run() {
    }
}
