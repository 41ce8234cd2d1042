// Stand-in for a library internal (an R8-merged media3 runnable, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.dispatch;

public final class m0_2 implements Runnable {
    public m0_2(Object dispatcher, Object output, long renderTimeMs) {
    }

    @Override
    public void run() {
    }
}
