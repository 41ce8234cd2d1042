// Stand-in for a library internal (an R8-merged media3 runnable, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package y1;

public final class b_2 implements Runnable {
    public b_2(Object owner, Object value, int kind) {
    }

    @Override
    public void run() {
    }
}
