/*
 * Keeps one item's window index, the window sequence number of the id it was built with, and that
 * id when it is an ad. It answers two questions: shouldReport says whether an EventTime comes
 * after this position, and updateWindowIndex finds the item again in a new timeline. For events
 * without a period id, shouldReport reads windowIndex, so its answer there depends on
 * updateWindowIndex having been run on each timeline change.
 */
package app.analytics;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public final class PeriodTracker {
    public final String mediaId;
    /**
     * Its a field is used as a Timeline.Window and its b field as a Timeline.Period.
     * updateWindowIndex overwrites both as scratch space.
     */
    public final h_2 timelineHolder;
    public int windowIndex;
    public long lastEventTime;
    public MediaPeriodId mediaPeriodId;
    public boolean isReady;
    public boolean isFinished;

    public PeriodTracker(h_2 holder, String mediaId, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.timelineHolder = holder;
        this.mediaId = mediaId;
        this.windowIndex = windowIndex;
        // Set to -1 when no id is given. shouldReport then returns false for every event that has
        // a period id.
        this.lastEventTime = mediaPeriodId == null ? -1L : mediaPeriodId.windowSequenceNumber;

        // The id is kept only when it is an ad. Otherwise mediaPeriodId stays null.
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            this.mediaPeriodId = mediaPeriodId;
        }
    }

    public final boolean shouldReport(EventTime eventTime) {
        Timeline eventWindowTimeline = eventTime.timeline;
        MediaPeriodId eventMediaPeriodId = eventTime.mediaPeriodId;

        if (eventMediaPeriodId == null) {
            // Events without an id compare window indices only: stored 2 and event 3 give true,
            // stored 2 and event 2 give false.
            return this.windowIndex != eventTime.windowIndex;
        }

        long lastEventTime = this.lastEventTime;

        if (lastEventTime == -1L) {
            return false;
        }

        // A larger window sequence number than the stored one is always reported.
        if (eventMediaPeriodId.windowSequenceNumber > lastEventTime) {
            return true;
        }

        MediaPeriodId verifierMediaPeriodId = this.mediaPeriodId;

        if (verifierMediaPeriodId == null) {
            return false;
        }

        int verifierPeriodIndex = verifierMediaPeriodId.adGroupIndex;
        // getIndexOfPeriod returns C.INDEX_UNSET (-1) for an unknown uid. A stored period missing
        // from the event's timeline therefore ranks below any event period that is found.
        int eventItemIndex = eventWindowTimeline.getIndexOfPeriod(
                eventMediaPeriodId.periodUid
        );
        int verificationItemIndex = eventWindowTimeline.getIndexOfPeriod(
                verifierMediaPeriodId.periodUid
        );

        // Ordering is by window sequence number first, then by period index in the event's timeline.
        if (eventMediaPeriodId.windowSequenceNumber < verifierMediaPeriodId.windowSequenceNumber
                || eventItemIndex < verificationItemIndex) {
            return false;
        }

        if (eventItemIndex > verificationItemIndex) {
            return true;
        }

        // Example with a stored ad in group 1 at index 1, and equal sequence numbers and period
        // indices: an event ad in group 1 at index 2 gives true, group 1 index 1 gives false,
        // group 0 gives false and group 2 gives true.
        if (eventMediaPeriodId.isAd()) {
            int eventPeriodIndex = eventMediaPeriodId.adGroupIndex;
            int eventPeriodMediaSequence = eventMediaPeriodId.adIndexInAdGroup;

            // With the same ad group, only a larger ad index is reported. A smaller group never is.
            if (eventPeriodIndex <= verifierPeriodIndex) {
                return eventPeriodIndex == verifierPeriodIndex
                        && eventPeriodMediaSequence > verifierMediaPeriodId.adIndexInAdGroup;
            }
            return true;
        }

        // Example with stored ad group 1: a next ad group of 2 or -1 gives true, and 1 or 0 gives
        // false.
        int e = eventMediaPeriodId.nextAdGroupIndex;

        // Otherwise the event's next ad group must be -1 or greater than the stored ad group.
        return e == -1 || e > verifierPeriodIndex;
    }

    /**
     * Returns true only when a window index survives and the stored ad period, if there is one, is
     * present in newTimeline. windowIndex is written on every path, and is -1 when the window is
     * lost.
     */
    public final boolean updateWindowIndex(Timeline oldTimeline, Timeline newTimeline) {
        int windowIndex = this.windowIndex;

        if (windowIndex < oldTimeline.getWindowCount()) {
            Timeline.Window window = this.timelineHolder.a;
            oldTimeline.getWindow(
                    windowIndex,
                    window
            );

            // Scans the old window's periods from first to last. The first period also present in
            // newTimeline decides the result.
            for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; i++) {
                int periodIndex = newTimeline.getIndexOfPeriod(
                        oldTimeline.getUidOfPeriod(i)
                );

                if (periodIndex != -1) {
                    // The new index comes from the first matching period's Period.windowIndex, so
                    // the later periods of the old window are not checked.
                    windowIndex = newTimeline.getPeriod(
                            periodIndex,
                            this.timelineHolder.b,
                            false
                    )
                            .windowIndex;

                    this.windowIndex = windowIndex;

                    if (windowIndex == -1) {
                        return false;
                    }

                    MediaPeriodId currentMediaPeriodId = this.mediaPeriodId;

                    return currentMediaPeriodId == null ||
                            newTimeline.getIndexOfPeriod(
                            currentMediaPeriodId.periodUid
                    ) != -1;
                }
            }

            // Reached when no period of the old window exists in newTimeline.
            windowIndex = -1;
        } else {
            // An index beyond the old timeline cannot be matched by period, so only the window
            // count of newTimeline decides. Index 5 survives with 6 new windows and becomes -1
            // with 4.
            if (windowIndex >= newTimeline.getWindowCount()) {
                windowIndex = -1;
            }
        }

        this.windowIndex = windowIndex;

        if (windowIndex == -1) {
            return false;
        }

        MediaPeriodId currentMediaPeriodId = this.mediaPeriodId;

        return currentMediaPeriodId == null ||
                newTimeline.getIndexOfPeriod(
                currentMediaPeriodId.periodUid
        ) != -1;
    }
}
