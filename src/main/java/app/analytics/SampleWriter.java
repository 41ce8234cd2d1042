/*
 * Serves four unrelated callbacks, each reading payload as a different type. accept writes a
 * CuesWithTiming as one encoded sample, g and h forward a request, and invoke adds amounts into
 * two per-session maps. The interface method being called decides which payload type is needed,
 * and a mismatch throws ClassCastException at the first cast. flags and timeOffset change meaning
 * by path: in accept they are sample flags and a base time, in invoke two added amounts.
 */
package app.analytics;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.CuesWithTiming;

import java.util.HashMap;
import java.util.List;

import m4.b0_2;
import m4.c1_2;
import m4.e1_2;
import m4.f1_2;
import m4.j1_2;

import z3.n_2;

public final class SampleWriter implements ListenerSet.Event, c1_2, e1_2, Consumer {
    public final Object payload;
    public final int flags;
    public final long timeOffset;

    /**
     * Argument order differs between the constructors, so check which form a caller uses.
     */
    public SampleWriter(long timeOffset, int flags, Object payload) {
        this.payload = payload;
        this.flags = flags;
        this.timeOffset = timeOffset;
    }

    public SampleWriter(EventTime eventTime, int flags, long timeOffset, long l) {
        this.payload = eventTime;
        this.flags = flags;
        this.timeOffset = timeOffset;
    }

    public SampleWriter(n_2 trackState, long timeOffset, int flags) {
        this.payload = trackState;
        this.timeOffset = timeOffset;
        this.flags = flags;
    }

    @Override
    public void accept(Object o) {
        n_2 state = (n_2) payload;
        CuesWithTiming sample = (CuesWithTiming) o;

        // Throws IllegalStateException when state.h is null, before anything is encoded or
        // written.
        Assertions.checkStateNotNull(state.h);
        // CueEncoder turns the cue list and the duration into the byte array that becomes the
        // sample body.
        byte[] vuidElementBytes = new CueEncoder().encode(sample.cues, sample.durationUs);

        ParsableByteArray sampleWrapper = state.c;

        sampleWrapper.getClass();
        // The same byte count is passed to reset, to sampleData and as the size in sampleMetadata,
        // so the three always agree.
        sampleWrapper.reset(vuidElementBytes, vuidElementBytes.length);

        state.a.sampleData(
                sampleWrapper,
                vuidElementBytes.length,
                0
        );

        long relativeSampleTimeUs = sample.startTimeUs;
        long mediaChunkStartTimeUs = timeOffset;
        long trackEndTimeUs = mediaChunkStartTimeUs;

        // -9223372036854775807 (Long.MIN_VALUE + 1) is handled separately. The time stays at
        // timeOffset, and checkState is given whether the format's subsampleOffsetUs equals
        // Long.MAX_VALUE.
        if (relativeSampleTimeUs == -9223372036854775807L) {
            boolean live = state.h.subsampleOffsetUs == Long.MAX_VALUE;

            Assertions.checkState(live);
        } else {
            // startTimeUs is an offset. When the format's subsampleOffsetUs is Long.MAX_VALUE it is
            // added to timeOffset, otherwise to subsampleOffsetUs. Example: 2,000 + 10,000 = 12,000.
            if (state.h.subsampleOffsetUs == Long.MAX_VALUE) {
                trackEndTimeUs = relativeSampleTimeUs + mediaChunkStartTimeUs;
            } else {
                trackEndTimeUs = relativeSampleTimeUs + state.h.subsampleOffsetUs;
            }
        }

        // flags | 1 sets the lowest bit whatever flags holds: 0 becomes 1, and 4 becomes 5.
        state.a.sampleMetadata(
                trackEndTimeUs,
                flags | 1,
                vuidElementBytes.length,
                0,
                null
        );
    }

    @Override
    public void g(j1_2 output, m4.s_2 request) {
        // payload must be an f1_2. Its i0 result, computed with flags, goes to output.p together
        // with timeOffset.
        f1_2 seeker = (f1_2) payload;

        output.p(
                seeker.i0(request, output, flags),
                timeOffset
        );
    }

    @Override
    public Object h(b0_2 sink, m4.s_2 request, int operation) {
        // payload must be a List, and it is passed to sink.q unchanged.
        List mappers = (List) payload;

        // flags == -1 takes both values from the player sink.t. Any other flags value is passed on
        // with timeOffset unchanged.
        return sink.q(
                request,
                mappers,
                flags == -1 ? sink.t.getCurrentMediaItemIndex() : flags,
                flags == -1 ? sink.t.getCurrentPosition() : timeOffset
        );
    }

    @Override
    public void invoke(Object o) {
        // payload must be an EventTime, and the listener an l_2.
        EventTime eventTime = (EventTime) payload;
        l_2 listener = (l_2) o;

        HashMap<String, Long> totalFrames = listener.h;
        HashMap<String, Long> droppedFrames = listener.i;
        MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;

        // An event without a period id changes neither map.
        if (mediaPeriodId != null) {
            Timeline timeline = eventTime.timeline;
            String sessionId = listener.c.getSessionForMediaPeriodId(timeline, mediaPeriodId);

            Long oldDroppedFrames = droppedFrames.get(sessionId);
            Long oldTotalFrames = totalFrames.get(sessionId);

            // A missing session counts from 0. A stored 10 with timeOffset 3 becomes 13 in map i,
            // and flags is added to map h the same way.
            droppedFrames.put(
                    sessionId,
                    timeOffset + (oldDroppedFrames == null ? 0L : oldDroppedFrames)
            );

            totalFrames.put(
                    sessionId,
                    flags + (oldTotalFrames == null ? 0L : oldTotalFrames)
            );
        }
    }
}
