// Stand-in for a library internal (media3's DefaultPlaybackSessionManager, whose window and period it keeps
// private) so that the first commit's app/analytics/PeriodTracker.java compiles.
package app.analytics;

import androidx.media3.common.Timeline;

public final class h_2 {
    public final Timeline.Window a = new Timeline.Window();
    public final Timeline.Period b = new Timeline.Period();
}
