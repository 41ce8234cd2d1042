// Stand-in for a library internal (an R8-merged runnable, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package k2;

public final class n_2 implements Runnable {
    public n_2(int kind, Object first, Object second) {
    }

    @Override
    public void run() {
    }
}
