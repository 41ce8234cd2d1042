package app.analytics;

import java.util.HashMap;
import java.util.List;

import m4.b0_2;
import m4.c1_2;
import m4.e1_2;
import m4.f1_2;
import m4.j1_2;

import y1.s_2;

import z3.n_2;

/**
 * The payload's expected type depends on which method is called: n_2 for accept, f1_2 for g, List
 * for h, EventTime for invoke. Each method also reads flags and timeOffset in its own way.
 */
public final class SampleWriter implements y1.m_2, c1_2, e1_2, y1.h_2 {
    public final Object payload;
    public final int flags;
    public final long timeOffset;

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
        z3.a_2 sample = (z3.a_2) o;

        y1.c_2.h(state.h);
        byte[] vuidElementBytes = s3.f_2.j(sample.c, sample.a);

        s_2 sampleWrapper = state.c;

        sampleWrapper.getClass();
        // The same byte count is passed to I, to state.a.c and as the size in state.a.b, so the
        // three always agree.
        sampleWrapper.I(vuidElementBytes.length, vuidElementBytes);

        state.a.c(
                sampleWrapper,
                vuidElementBytes.length,
                0
        );

        long relativeSampleTimeUs = sample.b;
        long mediaChunkStartTimeUs = timeOffset;
        long trackEndTimeUs = mediaChunkStartTimeUs;

        // -9223372036854775807 (Long.MIN_VALUE + 1) is handled separately. The time stays at
        // timeOffset, and y1.c_2.g is given whether state.h.s equals Long.MAX_VALUE.
        if (relativeSampleTimeUs == -9223372036854775807L) {
            boolean live = state.h.s == Long.MAX_VALUE;

            y1.c_2.g(live);
        } else {
            // sample.b is an offset. When state.h.s is Long.MAX_VALUE it is added to timeOffset,
            // otherwise to state.h.s. Example: 2,000 + 10,000 = 12,000.
            if (state.h.s == Long.MAX_VALUE) {
                trackEndTimeUs = relativeSampleTimeUs + mediaChunkStartTimeUs;
            } else {
                trackEndTimeUs = relativeSampleTimeUs + state.h.s;
            }
        }

        // flags | 1 always sets the lowest bit, whatever flags were passed in.
        state.a.b(
                trackEndTimeUs,
                flags | 1,
                vuidElementBytes.length,
                0,
                null
        );
    }

    @Override
    public void g(j1_2 output, m4.s_2 request) {
        f1_2 seeker = (f1_2) payload;

        output.p(
                seeker.i0(request, output, flags),
                timeOffset
        );
    }

    @Override
    public Object h(b0_2 sink, m4.s_2 request, int operation) {
        List mappers = (List) payload;

        // flags == -1 takes both values from sink.t. Any other flags value is passed on with
        // timeOffset unchanged.
        return sink.q(
                request,
                mappers,
                flags == -1 ? sink.t.n0() : flags,
                flags == -1 ? sink.t.M0() : timeOffset
        );
    }

    @Override
    public void invoke(Object o) {
        EventTime eventTime = (EventTime) payload;
        l_2 listener = (l_2) o;

        HashMap<String, Long> totalFrames = listener.h;
        HashMap<String, Long> droppedFrames = listener.i;
        u2.b0_2 mediaPeriodId = eventTime.mediaPeriodId;

        // Events without a media period id change neither map.
        if (mediaPeriodId != null) {
            v1.e1_2 timeline = eventTime.timeline;
            String sessionId = listener.c.c(timeline, mediaPeriodId);

            Long oldDroppedFrames = droppedFrames.get(sessionId);
            Long oldTotalFrames = totalFrames.get(sessionId);

            // A session seen for the first time starts from 0. For example, a stored 3 plus a
            // timeOffset of 2 stores 5. flags is added to totalFrames the same way.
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
