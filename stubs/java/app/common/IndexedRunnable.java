// Stand-in for a library internal (an R8-merged media3 runnable, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.common;

public final class IndexedRunnable implements Runnable {
    public IndexedRunnable(int kind, Object first, Object second) {
    }

    @Override
    public void run() {
    }
}
