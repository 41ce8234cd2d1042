// Stand-in for a library internal (media3's AudioSink.Listener and audio renderer callbacks, under the short names the copy overrides, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.ui;

public interface o_2 {
    void x();

    void e(boolean skipSilenceEnabled);

    void p();

    void b(int audioSessionId);

    void t(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void f(long elapsedMs);

    void g(g2.l_2 decoderCounters);

    void s(g2.l_2 decoderCounters);

    void w(Exception audioSinkError);

    void v();

    void E();

    void k();
}
