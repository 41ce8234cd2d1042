// Stand-in for a library internal (media3's MediaMetricsListener keeps its frame counts and session manager
// private) so that the first commit's app/analytics/SampleWriter.java compiles.
package app.analytics;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.PlaybackSessionManager;

import java.util.HashMap;

public final class l_2 implements AnalyticsListener {
    public final HashMap<String, Long> h = new HashMap<>();
    public final HashMap<String, Long> i = new HashMap<>();
    public PlaybackSessionManager c;
}
