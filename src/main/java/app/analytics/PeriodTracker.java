package app.analytics;

import u2.b0_2;

import v1.d1;
import v1.e1_2;

/**
 * Tracks one window index and an optional period id. After updateWindowIndex, a windowIndex of -1
 * means the window no longer maps.
 */
public final class PeriodTracker {
    public final String mediaId;
    public final h_2 timelineHolder;
    public int windowIndex;
    public long lastEventTime;
    public b0_2 mediaPeriodId;
    public boolean isReady;
    public boolean isFinished;

    public PeriodTracker(h_2 holder, String mediaId, int windowIndex, b0_2 mediaPeriodId) {
        this.timelineHolder = holder;
        this.mediaId = mediaId;
        this.windowIndex = windowIndex;
        // -1 stands for no period id. shouldReport then returns false for any event that carries
        // an id.
        this.lastEventTime = mediaPeriodId == null ? -1L : mediaPeriodId.d;

        // The id is kept only when b() holds. Otherwise mediaPeriodId stays null.
        if (mediaPeriodId != null && mediaPeriodId.b()) {
            this.mediaPeriodId = mediaPeriodId;
        }
    }

    public final boolean shouldReport(EventTime eventTime) {
        e1_2 eventWindowTimeline = eventTime.timeline;
        b0_2 eventMediaPeriodId = eventTime.mediaPeriodId;

        // An event without a period id is reported only when its window index differs.
        if (eventMediaPeriodId == null) {
            return this.windowIndex != eventTime.windowIndex;
        }

        long lastEventTime = this.lastEventTime;

        if (lastEventTime == -1L) {
            return false;
        }

        // A larger d than the stored one is always reported.
        if (eventMediaPeriodId.d > lastEventTime) {
            return true;
        }

        b0_2 verifierMediaPeriodId = this.mediaPeriodId;

        if (verifierMediaPeriodId == null) {
            return false;
        }

        int verifierPeriodIndex = verifierMediaPeriodId.b;
        int eventItemIndex = eventWindowTimeline.b(
                eventMediaPeriodId.a
        );
        int verificationItemIndex = eventWindowTimeline.b(
                verifierMediaPeriodId.a
        );

        // Ordering is by d first, then by period index within the event's timeline, as given by b.
        if (eventMediaPeriodId.d < verifierMediaPeriodId.d || eventItemIndex < verificationItemIndex) {
            return false;
        }

        if (eventItemIndex > verificationItemIndex) {
            return true;
        }

        if (eventMediaPeriodId.b()) {
            int eventPeriodIndex = eventMediaPeriodId.b;
            int eventPeriodMediaSequence = eventMediaPeriodId.c;

            // With the same b, only a larger c is reported. A smaller b is never reported.
            if (eventPeriodIndex <= verifierPeriodIndex) {
                return eventPeriodIndex == verifierPeriodIndex
                        && eventPeriodMediaSequence > verifierMediaPeriodId.c;
            }
            return true;
        }

        int e = eventMediaPeriodId.e;

        // Otherwise the event's e must be -1 or greater than the stored b.
        return e == -1 || e > verifierPeriodIndex;
    }

    /**
     * Returns false when the window cannot be mapped into newTimeline, or when the stored id's
     * period is missing from newTimeline.
     */
    public final boolean updateWindowIndex(e1_2 oldTimeline, e1_2 newTimeline) {
        int windowIndex = this.windowIndex;

        if (windowIndex < oldTimeline.o()) {
            d1 window = this.timelineHolder.a;
            oldTimeline.n(
                    windowIndex,
                    window
            );

            // Scans the old window's periods from n to o. The first period also present in
            // newTimeline decides the result.
            for (int i = window.n; i <= window.o; i++) {
                int periodIndex = newTimeline.b(
                        oldTimeline.l(i)
                );

                if (periodIndex != -1) {
                    windowIndex = newTimeline.f(
                            periodIndex,
                            this.timelineHolder.b,
                            false
                    )
                            .c;

                    this.windowIndex = windowIndex;

                    if (windowIndex == -1) {
                        return false;
                    }

                    b0_2 currentMediaPeriodId = this.mediaPeriodId;

                    return currentMediaPeriodId == null ||
                            newTimeline.b(
                            currentMediaPeriodId.a
                    ) != -1;
                }
            }

            windowIndex = -1;
        } else {
            // An index already outside oldTimeline is kept only if newTimeline has that many
            // windows.
            if (windowIndex >= newTimeline.o()) {
                windowIndex = -1;
            }
        }

        this.windowIndex = windowIndex;

        if (windowIndex == -1) {
            return false;
        }

        b0_2 currentMediaPeriodId = this.mediaPeriodId;

        return currentMediaPeriodId == null ||
                newTimeline.b(
                currentMediaPeriodId.a
        ) != -1;
    }
}
