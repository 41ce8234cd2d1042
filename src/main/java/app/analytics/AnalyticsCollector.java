/*
 * Turns player, load and error callbacks into numbered events. Each sending callback builds an
 * EventTime and hands it to sendEvent, which records it in eventTimes under the event number and
 * then passes the event object to listeners.f. Every EventTime comes from one of three builders,
 * and all three end in generateEventTime: getCurrentEventTime keys on the tracker's y_3 field,
 * getPlaybackEventTime on its A field, and getEventTimeForWindow on a window index and period id
 * given by the caller. setPlayer has to run before any sending callback, because every builder
 * dereferences player and throws NullPointerException while it is null.
 */
package app.analytics;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import app.listeners.q_2;
import app.listeners.r0_2;

import app.ui.callbacks.p0_2;

import e2.a0_2;
import e2.c0_2;
import e2.g0_2;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import q4.y0_2;

import u2.b0_2;
import u2.h0_2;
import u2.t_2;

import v1.b1_2;
import v1.d1;
import v1.e1_2;
import v1.f0_2;
import v1.i0_2;
import v1.k0_2;
import v1.k1_2;
import v1.m1_2;
import v1.q1_2;
import v1.s0_2;
import v1.t0_2;
import v1.u0_2;
import v1.v0_2;

import x8.l0_2;
import x8.o0_2;

import y1.u_2;
import y1.w_2;
import y1.y_2;

public final class AnalyticsCollector implements t0_2, h0_2, j2.k {
    public final y1.d_2 clock;
    public final d1 window;
    public final b1_2 period;
    public final r0_2 mediaPeriodQueueTracker;
    public final SparseArray eventTimes;
    /**
     * Cleared by s when its first argument is 1.
     */
    public boolean discontinuityPending;
    /**
     * Replaced in setPlayer by a new y0_2 that reuses this one's f set, c and b.
     */
    public y0_2 listeners;
    /**
     * Null until setPlayer, and each EventTime builder dereferences it.
     */
    public v0_2 player;
    public w_2 handler;

    public AnalyticsCollector(y1.d_2 clock) {
        // Throws NullPointerException on a null clock before any field is assigned.
        clock.getClass();
        this.clock = clock;

        String str = y_2.a;
        // A thread without a Looper gets the main looper, so construction also works off a looper
        // thread. setPlayer later rebinds the listeners to the player's looper.
        Looper currentLooper = Looper.myLooper();
        if (currentLooper == null) {
            currentLooper = Looper.getMainLooper();
        }
        this.listeners = new y0_2(
                currentLooper,
                clock,
                new IdDispatcher(1)
        );
        this.period = new b1_2();
        this.window = new d1();
        // The tracker is given the same b1_2 instance as period, so both hold one shared object.
        this.mediaPeriodQueueTracker = new r0_2(this.period);
        this.eventTimes = new SparseArray<>();
    }

    @Override
    public final void A(v1.r0_2 metadata) {
        sendEvent(
                getCurrentEventTime(),
                13,
                new TaskRouter(6)
        );
    }

    /**
     * Like H, j and k, this builds no EventTime and sends nothing, so eventTimes is not touched.
     */
    @Override
    public final void B(s0_2 trackSelectionParameters) {}

    @Override
    public final void C(k1_2 trackGroups) {
        sendEvent(
                getCurrentEventTime(),
                19,
                new TaskRouter(0)
        );
    }

    @Override
    public final void D(int i, f0_2 mediaItem) {
        sendEvent(
                getCurrentEventTime(),
                1,
                new p0_2(14)
        );
    }

    @Override
    public final void E(int i, b0_2 mediaPeriodId) {
        // The window callbacks, numbers 1000 to 1027, build their EventTime from their own window
        // index and period id, not from the tracker's y_3 or A field.
        sendEvent(
                getEventTimeForWindow(i, mediaPeriodId),
                1027,
                new IdDispatcher(28)
        );
    }

    @Override
    public final void F(v1.c_2 audioAttributes) {
        // F, N, a, b, e and r use getPlaybackEventTime (tracker field A). Most other player
        // callbacks here use getCurrentEventTime (field y_3).
        sendEvent(
                getPlaybackEventTime(),
                20,
                new p0_2(19)
        );
    }

    @Override
    public final void G(k0_2 mediaMetadata) {
        sendEvent(
                getCurrentEventTime(),
                28,
                new p0_2(20)
        );
    }

    @Override
    public final void H() {}

    @Override
    public final void I(List list) {
        // Built once and passed both to sendEvent and into the e2.b0_2 event, so the stored entry
        // and the payload are the same instance.
        EventTime currentEventTime = getCurrentEventTime();

        sendEvent(
                currentEventTime,
                27,
                new e2.b0_2(currentEventTime, list)
        );
    }

    @Override
    public final void J(int i, b0_2 mediaPeriodId) {
        sendEvent(
                getEventTimeForWindow(i, mediaPeriodId),
                1025,
                new TaskRouter(1)
        );
    }

    @Override
    public final void K(int i, boolean z) {
        sendEvent(
                getCurrentEventTime(),
                -1,
                new p0_2(18)
        );
    }

    @Override
    public final void L(x1.c_2 cueGroup) {
        sendEvent(
                getCurrentEventTime(),
                27,
                new IdDispatcher(10)
        );
    }

    @Override
    public final void M(int i, b0_2 mediaPeriodId) {
        sendEvent(
                getEventTimeForWindow(i, mediaPeriodId),
                1023,
                new TaskRouter(2)
        );
    }

    @Override
    public final void N(int i, int i2) {
        sendEvent(
                getPlaybackEventTime(),
                24,
                new IdDispatcher(13)
        );
    }

    @Override
    public final void O(int i, b0_2 mediaPeriodId, r2.g_2 mediaLoadData) {
        sendEvent(
                getEventTimeForWindow(i, mediaPeriodId),
                1005,
                new IdDispatcher(25)
        );
    }

    @Override
    public final void P(
            int i,
            b0_2 mediaPeriodId,
            t_2 loadEventInfo,
            r2.g_2 mediaLoadData
    ) {
        sendEvent(
                getEventTimeForWindow(i, mediaPeriodId),
                1002,
                new IdDispatcher(17)
        );
    }

    @Override
    public final void Q(boolean z) {
        sendEvent(
                getCurrentEventTime(),
                7,
                new p0_2(22)
        );
    }

    /**
     * c and s recompute tracker.y_3 before calling this, so events from those two callbacks see
     * the refreshed value.
     */
    public final EventTime getCurrentEventTime() {
        return getEventTimeForMediaPeriod(
                (b0_2) mediaPeriodQueueTracker.y_3
        );
    }

    /**
     * Looks the id up in the tracker's x map. A null id, or one missing from the map, falls back
     * to the player's current window and timeline and drops the id, so the two cases give the same
     * result.
     */
    public final EventTime getEventTimeForMediaPeriod(b0_2 mediaPeriodId) {
        player.getClass();

        e1_2 timeline;

        if (mediaPeriodId == null) {
            timeline = null;
        } else {
            o0_2 timelineByMediaPeriod =
                    (o0_2) mediaPeriodQueueTracker.x;

            timeline = (e1_2) timelineByMediaPeriod.get(mediaPeriodId);
        }

        if (mediaPeriodId == null || timeline == null) {
            int windowIndex = player.n0();
            e1_2 currentTimeline = player.x0();

            // Example: index 3 against a timeline whose o() returns 3 switches to the e1_2.a
            // timeline but still passes index 3.
            if (windowIndex >= currentTimeline.o()) {
                currentTimeline = e1_2.a;
            }

            return generateEventTime(
                    currentTimeline,
                    windowIndex,
                    null
            );

        }

        // The shared period object is passed to timeline.g with the id's a field, and the c field
        // of the result becomes the event's window index.
        int windowIndex = timeline.g(mediaPeriodId.a, period).c;

        return generateEventTime(timeline, windowIndex, mediaPeriodId);
    }

    /**
     * Pairs the event's timeline, window, id and position with the player's current timeline,
     * window index, y_3 id, M0() and o(). The ids are u2.b0_2, which selects EventTime's second
     * constructor, so both period ids in the result are null whatever is passed.
     */
    public final EventTime generateEventTime(
            e1_2 timeline,
            int windowIndex,
            b0_2 mediaPeriodId
    ) {
        // When timeline.p() holds, the id is dropped, so the position is taken by the branch for
        // events without an id.
        if (timeline.p()) {
            mediaPeriodId = null;
        }

        ((u_2) clock).getClass();
        // The cast above throws ClassCastException for a clock that is not a u_2, even though the
        // time is read from SystemClock and not from the clock.
        long realtimeMs = SystemClock.elapsedRealtime();
        e1_2 currentTimeline = player.x0();

        boolean isInCurrentTimeline = timeline.equals(currentTimeline);
        // A matching timeline alone is not enough; the window index must also equal player.n0().
        boolean equalsCurrent = isInCurrentTimeline && windowIndex == player.n0();

        long eventPositionMs = 0;

        // Position starts at 0. It stays 0 for a b() id that does not match the playing one, and
        // for a non-current window whose timeline p() holds.
        if(mediaPeriodId != null && mediaPeriodId.b()) {
            // Only the ad that is playing right now has a known position.
            if (equalsCurrent
                    && player.m0() == mediaPeriodId.b
                    && player.L() == mediaPeriodId.c) {
                eventPositionMs = player.M0();
            }
        } else {
            // The current window reports player.b0(). Any other window reports the l field from
            // timeline.m, called with 0L, run through y_2.d0.
            if (equalsCurrent) {
                eventPositionMs = player.b0();
            } else if (!timeline.p()) {
                d1 window = this.window;


                long windowPositionUs = timeline.m(
                        windowIndex,
                        window,
                        0L
                ).l;

                eventPositionMs = y_2.d0(windowPositionUs);
            }
        }

        // These five values describe the player as it is now, whatever timeline and window the
        // event belongs to. o() ends up in EventTime.bufferedPositionMs.
        b0_2 currentMediaPeriodId = (b0_2) mediaPeriodQueueTracker.y_3;
        e1_2 timeline1 = player.x0();
        int currentWindowIndex = player.n0();

        long currentPositionMs = player.M0();
        long realtimeMs1 = player.o();

        return new EventTime(
                realtimeMs,
                timeline,
                windowIndex,
                mediaPeriodId,
                eventPositionMs,
                timeline1,
                currentWindowIndex,
                currentMediaPeriodId,
                currentPositionMs,
                realtimeMs1
        );
    }

    /**
     * A known id goes to getEventTimeForMediaPeriod, which looks the id up again. An id missing
     * from the map keeps the id and the given index but uses the e1_2.a timeline. A null id uses
     * the player's timeline, or e1_2.a when the index is not below its o().
     */
    public final EventTime getEventTimeForWindow(
            int windowIndex,
            b0_2 mediaPeriodId
    ) {
        player.getClass();

        if (mediaPeriodId != null) {
            o0_2 timelineByMediaPeriod =
                    (o0_2) mediaPeriodQueueTracker.x;

            e1_2 timeline = (e1_2) timelineByMediaPeriod.get(mediaPeriodId);

            if (timeline != null) {
                return getEventTimeForMediaPeriod(mediaPeriodId);
            }

            return generateEventTime(
                    e1_2.a,
                    windowIndex,
                    mediaPeriodId
            );
        }

        e1_2 timeline = player.x0();

        if (windowIndex >= timeline.o()) {
            timeline = e1_2.a;
        }

        return generateEventTime(
                timeline,
                windowIndex,
                null
        );
    }

    /**
     * Same path as getCurrentEventTime, but keyed by tracker.A instead of y_3.
     */
    public final EventTime getPlaybackEventTime() {
        return getEventTimeForMediaPeriod(
                (b0_2) mediaPeriodQueueTracker.A
        );
    }

    /**
     * Stores before dispatching, so anything that reads eventTimes during listeners.f already sees
     * this event's time.
     */
    public final void sendEvent(EventTime eventTime, int i, androidx.media3.common.util.ListenerSet.Event event) {
        this.eventTimes.put(i, eventTime);

        this.listeners.f(i, event);
    }

    public final void setPlayer(g0_2 mediaPlayer, Looper looper) {
        // The condition holds on the first call, and on later calls only while tracker.w is empty.
        y1.c_2.g(
                player == null ||
                ((l0_2) mediaPeriodQueueTracker.w).isEmpty()
        );

        // A null mediaPlayer throws here, before player or handler changes.
        mediaPlayer.getClass();
        this.player = mediaPlayer;

        // Throws ClassCastException for a clock that is not a u_2, after player has already been
        // assigned.
        this.handler = ((u_2) this.clock).a(
                looper,
                null
        );

        // The old instance's f, c and b are read before the field is replaced, so they carry over
        // into the new y0_2 on looper. The q_2 holds this collector and mediaPlayer.
        this.listeners = new y0_2(
                (CopyOnWriteArraySet) this.listeners.f,
                looper,
                (y1.d_2) this.listeners.c,
                new q_2(5, this, mediaPlayer),
                this.listeners.b
        );
    }

    @Override
    public final void a(q1_2 videoSize) {
        // Built once, so the stored entry and the c0_2 payload share the EventTime. Only the
        // payload carries videoSize.
        EventTime playbackEventTime = getPlaybackEventTime();

        sendEvent(playbackEventTime,25,
                new c0_2(playbackEventTime, videoSize));
    }

    @Override
    public final void b(int i) {
        sendEvent(
                getPlaybackEventTime(),
                21,
                new IdDispatcher(24)
        );
    }

    @Override
    public final void c(e1_2 timeline, int i) {
        v0_2 player = this.player;

        player.getClass();

        r0_2 tracker = this.mediaPeriodQueueTracker;

        // y_3 is recomputed before tracker.x(...) and before getCurrentEventTime, so event 0
        // reports the refreshed id. tracker.x(...) is a method call, separate from the x field
        // used as the id-to-timeline map.
        tracker.y_3 = r0_2.p(
            player,
            (l0_2) tracker.w,
            (b0_2) tracker.z,
            (b1_2) tracker.v
        );

        tracker.x(player.x0());

        sendEvent(
            getCurrentEventTime(),
            0,
            new TaskRouter(7)
        );
    }

    @Override
    public final void d(int i) {
        sendEvent(
                getCurrentEventTime(),
                6,
                new p0_2(25)
        );
    }

    @Override
    public final void e(boolean z) {
        sendEvent(
                getPlaybackEventTime(),
                23,
                new IdDispatcher(16)
        );
    }

    @Override
    public final void f(int i) {
        sendEvent(
                getCurrentEventTime(),
                8,
                new IdDispatcher(8)
        );
    }

    @Override
    public final void g(
            int i,
            b0_2 mediaPeriodId,
            t_2 loadEventInfo,
            r2.g_2 mediaLoadData,
            IOException iOException,
            boolean z
    ) {
        // Unlike most window callbacks, this event object carries data: the EventTime, the load
        // info, the media data, the exception and the flag z.
        EventTime eventTimeForWindow = getEventTimeForWindow(
                i,
                mediaPeriodId
        );

        sendEvent(
                eventTimeForWindow,
                1003,
                new a0_2(eventTimeForWindow, loadEventInfo, mediaLoadData, iOException, z)
        );
    }

    @Override
    public final void h(int i, b0_2 mediaPeriodId, int i1) {
        sendEvent(
                getEventTimeForWindow(i, mediaPeriodId),
                1022,
                new IdDispatcher(19)
        );
    }

    @Override
    public final void i(i0_2 commands) {
        sendEvent(
                getCurrentEventTime(),
                14,
                new IdDispatcher(18)
        );
    }

    @Override
    public final void j(boolean z) {}

    @Override
    public final void k(int i) {}

    @Override
    public final void l(i0_2 commands) {
        sendEvent(
                getCurrentEventTime(),
                15,
                new TaskRouter(3)
        );
    }

    @Override
    public final void m(int i, b0_2 mediaPeriodId, Exception exception) {
        sendEvent(
                getEventTimeForWindow(i, mediaPeriodId),
                1024,
                new IdDispatcher(20)
        );
    }

    @Override
    public final void n(boolean z) {
        sendEvent(
                getCurrentEventTime(),
                3,
                new TaskRouter(4)
        );
    }

    @Override
    public final void o(v1.o0_2 playbackException) {
        b0_2 mediaPeriodId;
        EventTime eventTimeForMediaPeriod;
        if (playbackException instanceof e2.m_2
                && (mediaPeriodId = ((e2.m_2) playbackException).I) != null) {
            eventTimeForMediaPeriod =
                    getEventTimeForMediaPeriod(mediaPeriodId);
        } else {
            eventTimeForMediaPeriod = getCurrentEventTime();
        }

        sendEvent(
                eventTimeForMediaPeriod,
                10,
                new a0_2(eventTimeForMediaPeriod, playbackException, 6)
        );
    }

    @Override
    public final void p(v1.o0_2 playbackException) {
        b0_2 mediaPeriodId;
        EventTime eventTimeForMediaPeriod;
        if (playbackException instanceof e2.m_2
                && (mediaPeriodId = ((e2.m_2) playbackException).I) != null) {
            eventTimeForMediaPeriod =
                    getEventTimeForMediaPeriod(mediaPeriodId);
        } else {
            eventTimeForMediaPeriod = getCurrentEventTime();
        }

        // Same event-time choice and number as o, but the event object is p0_2(28) without the
        // exception, and it replaces o's eventTimes entry.
        sendEvent(
                eventTimeForMediaPeriod,
                10,
                new p0_2(28)
        );
    }

    @Override
    public final void q(int i, boolean z) {
        sendEvent(
                getCurrentEventTime(),
                5,
                new p0_2(29)
        );
    }

    @Override
    public final void r(float f) {
        sendEvent(
                getPlaybackEventTime(),
                22,
                new p0_2(15)
        );
    }

    @Override
    public final void s(
            int i,
            u0_2 positionInfo,
            u0_2 positionInfo2
    ) {
        if (i == 1) {
            this.discontinuityPending = false;
        }

        v0_2 player = this.player;
        player.getClass();

        r0_2 tracker = this.mediaPeriodQueueTracker;
        // Unlike c, only y_3 is refreshed here; tracker.x(...) is not called before the current
        // event time is read.
        tracker.y_3 = r0_2.p(
            player,
            (l0_2) tracker.w,
            (b0_2) tracker.z,
            (b1_2) tracker.v
        );

        EventTime eventTimeForMediaPeriod = getCurrentEventTime();

        sendEvent(
                eventTimeForMediaPeriod,
                11,
                new e2.w_2(eventTimeForMediaPeriod, i, positionInfo, positionInfo2)
        );
    }

    @Override
    public final void t(int i) {
        sendEvent(
                getCurrentEventTime(),
                4,
                new IdDispatcher(4)
        );
    }

    @Override
    public final void u(
            int i,
            b0_2 mediaPeriodId,
            t_2 loadEventInfo,
            r2.g_2 mediaLoadData,
            int i1
    ) {
        sendEvent(
                getEventTimeForWindow(i, mediaPeriodId),
                1000,
                new IdDispatcher(14)
        );
    }

    @Override
    public final void v(
            int i,
            b0_2 mediaPeriodId,
            t_2 loadEventInfo,
            r2.g_2 mediaLoadData
    ) {
        sendEvent(
                getEventTimeForWindow(i, mediaPeriodId),
                1001,
                new IdDispatcher(21)
        );
    }

    @Override
    public final void w(v1.p0_2 playbackParameters) {
        sendEvent(
                getCurrentEventTime(),
                12,
                new p0_2(13)
        );
    }

    @Override
    public final void x(boolean z) {
        sendEvent(
                getCurrentEventTime(),
                9,
                new IdDispatcher(29)
        );
    }

    @Override
    public final void y(
            int i,
            b0_2 mediaPeriodId,
            r2.g_2 mediaLoadData
    ) {
        // As in g, the EventTime also goes into the q_2 payload, here together with mediaLoadData.
        EventTime eventTimeForWindow =
                getEventTimeForWindow(i, mediaPeriodId);

        sendEvent(
                eventTimeForWindow,
                1004,
                new q_2(6, eventTimeForWindow, mediaLoadData)
        );
    }

    @Override
    public final void z(m1_2 trackGroupList) {
        sendEvent(
                getCurrentEventTime(),
                2,
                new p0_2(23)
        );
    }
}
