// Stand-in for a library internal (an R8-merged media3 audio event runnable, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.ui;

public final class h_2 implements Runnable {
    public h_2(g2.j dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    public h_2(g2.j dispatcher, long value) {
    }

    public h_2(g2.j dispatcher, Object value, int kind) {
    }

    @Override
    public void run() {
    }
}
