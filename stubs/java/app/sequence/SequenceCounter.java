// Stand-in for a library internal (media3 session's SequencedFutureManager, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.sequence;

public final class SequenceCounter {
    public int nextSequence() {
        return 0;
    }
}
