// Stand-in for a library internal (media3's MediaMetricsListener, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package f2;

import android.media.metrics.PlaybackSession;

public final class l_2 {
    public PlaybackSession d;
}
