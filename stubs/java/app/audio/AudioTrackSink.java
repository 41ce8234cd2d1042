// Stand-in for a library internal (media3's DefaultAudioSink release executor statics, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.audio;

import java.util.concurrent.ExecutorService;

public final class AudioTrackSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
