/*
 * Holds, in final fields, an event's timeline, window index, period id and position next to the
 * player's current ones, plus a real-time stamp and a buffered value. Equality and hashing cover
 * all ten fields.
 */
package app.analytics;

import java.util.Objects;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public final class EventTime {
    /**
     * Taken from SystemClock.elapsedRealtime in AnalyticsCollector.generateEventTime.
     */
    public final long realtimeMs;
    public final Timeline timeline;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;
    /**
     * AnalyticsCollector leaves this at 0 when it cannot place the event, for example a b() id
     * that is not the one playing.
     */
    public final long eventPositionMs;
    public final Timeline currentTimeline;
    public final int currentWindowIndex;
    public final MediaPeriodId currentMediaPeriodId;
    public final long currentPositionMs;
    /**
     * Filled from the constructor's totalBufferedDurationMs argument; AnalyticsCollector passes
     * player.o() here.
     */
    public final long bufferedPositionMs;

    /**
     * Stores each argument as given with no checks, so null timelines and ids are accepted.
     */
    public EventTime(
            long realtimeMs,
            Timeline timeline,
            int windowIndex,
            MediaPeriodId mediaPeriodId,
            long eventPositionMs,
            Timeline currentTimeline,
            int currentWindowIndex,
            MediaPeriodId currentPeriodId,
            long currentPositionMs,
            long totalBufferedDurationMs
    ) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        this.eventPositionMs = eventPositionMs;
        this.currentTimeline = currentTimeline;
        this.currentWindowIndex = currentWindowIndex;
        this.currentMediaPeriodId = currentPeriodId;
        this.currentPositionMs = currentPositionMs;
        this.bufferedPositionMs = totalBufferedDurationMs;
    }

    // For AnalyticsCollector's copy, whose period ids are stand-ins (stubs/java/u2/b0_2) with no media3 id behind them.
    public EventTime(long realtimeMs, Timeline timeline, int windowIndex, u2.b0_2 mediaPeriodId, long eventPositionMs,
            Timeline currentTimeline, int currentWindowIndex, u2.b0_2 currentPeriodId, long currentPositionMs,
            long totalBufferedDurationMs) {
        // Neither u2.b0_2 argument is stored. Both period-id fields become null, so such instances
        // compare and hash by the other eight values only.
        this(realtimeMs, timeline, windowIndex, (MediaPeriodId) null, eventPositionMs, currentTimeline,
                currentWindowIndex, (MediaPeriodId) null, currentPositionMs, totalBufferedDurationMs);
    }

    @Override
    public final boolean equals(Object o) {
        // The reference check comes first; the exact-class test then rejects null and any other
        // class.
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EventTime other = (EventTime) o;

        // Primitives are compared before the Timeline and MediaPeriodId fields. Objects.equals
        // makes two null ids equal.
        return realtimeMs == other.realtimeMs
                && windowIndex == other.windowIndex
                && eventPositionMs == other.eventPositionMs
                && currentWindowIndex == other.currentWindowIndex
                && currentPositionMs == other.currentPositionMs
                && bufferedPositionMs == other.bufferedPositionMs
                && Objects.equals(timeline, other.timeline)
                && Objects.equals(mediaPeriodId, other.mediaPeriodId)
                && Objects.equals(currentTimeline, other.currentTimeline)
                && Objects.equals(currentMediaPeriodId, other.currentMediaPeriodId);
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields that equals compares, so equal instances hash alike. The
        // primitives are boxed on each call.
        return Objects.hash(
                realtimeMs,
                timeline,
                windowIndex,
                mediaPeriodId,
                eventPositionMs,
                currentTimeline,
                currentWindowIndex,
                currentMediaPeriodId,
                currentPositionMs,
                bufferedPositionMs
        );
    }
}
