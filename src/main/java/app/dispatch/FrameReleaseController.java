package app.dispatch;

import app.dispatch.d0_2;
import app.dispatch.h0_2;
import app.dispatch.h_2;
import app.dispatch.i0_2;
import app.dispatch.i_2;
import app.dispatch.j0_2;
import app.dispatch.q_2;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;

/**
 * Decides which action code each frame gets from computeReleaseAction and when isReady reports
 * true. -9223372036854775807L marks an unset time in every field and output here.
 */
public final class FrameReleaseController {

    public final q_2 evaluator;

    public final long joiningDurationMs;

    public final j0_2 releaseHelper;

    public int firstFrameState;

    public boolean started;

    public boolean joiningRenderImmediately;

    public boolean hasSurface;

    public boolean releasedWithoutSurface;

    public long initialPositionUs;

    public long joiningDeadlineMs;

    public long startedAtUs;

    public long lastPresentationTimeUs;

    public float playbackSpeed;

    public Clock clock;

    public FrameReleaseController(Context context, q_2 evaluator, long joiningDurationMs) {
        this.evaluator = evaluator;
        this.joiningDurationMs = joiningDurationMs;
        this.releaseHelper = new j0_2(context);
        this.firstFrameState = 0;
        this.initialPositionUs = -9223372036854775807L;
        this.joiningDeadlineMs = -9223372036854775807L;
        this.lastPresentationTimeUs = -9223372036854775807L;
        this.playbackSpeed = 1.0f;
        this.clock = Clock.DEFAULT;
    }

    /**
     * Fills releaseInfo.a with how early the frame is in microseconds and releaseInfo.b with a
     * System.nanoTime-based release time. Both stay unset on paths that return before they are
     * computed.
     */
    public final int computeReleaseAction(long presentationTimeUs, long positionUs, long elapsedRealtimeUs,
            long streamStartPositionUs, boolean isDecodeOnlyFrame, boolean isLastFrame, d0_2 releaseInfo)
            throws ExoPlaybackException {
        releaseInfo.a = -9223372036854775807L;
        releaseInfo.b = -9223372036854775807L;
        if (this.started && this.initialPositionUs == -9223372036854775807L) {
            this.initialPositionUs = positionUs;
        }
        // Only the first call for a timestamp feeds the estimator, so a retried frame is not
        // counted twice.
        if (this.lastPresentationTimeUs != presentationTimeUs) {
            // Feed the new frame timestamp into the release helper's frame rate estimation
            j0_2 helper = this.releaseHelper;
            // The index and time saved at the previous release become the anchor that pacing
            // starts from.
            long pendingFrameIndex = helper.n;
            if (pendingFrameIndex != -1L) {
                helper.p = pendingFrameIndex;
                helper.q = helper.o;
            }
            helper.m += 1L;
            i_2 estimator = helper.a;
            long frameTimeNs = presentationTimeUs * 1000L;
            estimator.a.b(frameTimeNs);
            if (estimator.a.a()) {
                estimator.c = false;
            } else if (estimator.d != -9223372036854775807L) {
                if (estimator.c) {
                    h_2 candidate = estimator.b;
                    long frameCount = candidate.d;
                    // g is read as a ring of 15 slots; with d = 16 the latest entry is slot 0.
                    if (frameCount != 0L && candidate.g[(int) ((frameCount - 1L) % 15L)]) {
                        estimator.b.c();
                        estimator.b.b(estimator.d);
                    }
                } else {
                    estimator.b.c();
                    estimator.b.b(estimator.d);
                }
                estimator.c = true;
                estimator.b.b(frameTimeNs);
            }
            // The candidate becomes current and the old matcher is reused as the next candidate,
            // so no per-frame allocation is needed.
            if (estimator.c && estimator.b.a()) {
                h_2 previous = estimator.a;
                estimator.a = estimator.b;
                estimator.b = previous;
                estimator.c = false;
            }
            estimator.d = frameTimeNs;
            estimator.e = estimator.a.a() ? 0 : estimator.e + 1;
            helper.c();
            this.lastPresentationTimeUs = presentationTimeUs;
        }
        // Example: presentation 1,000,000, position 960,000 and speed 2.0 give 20,000 µs early.
        // setPlaybackSpeed keeps speed above zero.
        long earlyUs = (long) ((double) (presentationTimeUs - positionUs) / this.playbackSpeed);
        if (this.started) {
            ((androidx.media3.common.util.SystemClock) this.clock).getClass();
            earlyUs -= Util.msToUs(SystemClock.elapsedRealtime()) - elapsedRealtimeUs;
        }
        releaseInfo.a = earlyUs;
        if (isDecodeOnlyFrame && !isLastFrame) {
            return 3;
        }
        if (!this.hasSurface) {
            this.releasedWithoutSurface = true;
            if (!this.evaluator.l0(earlyUs, positionUs, isLastFrame, true)) {
                return this.started && releaseInfo.a < 30000L ? 3 : 5;
            }
            return 4;
        }
        boolean renderNow = false;
        if (this.joiningDeadlineMs == -9223372036854775807L || this.joiningRenderImmediately) {
            int state = this.firstFrameState;
            if (state == 0) {
                renderNow = this.started;
            } else if (state == 1) {
                renderNow = true;
            } else if (state == 2) {
                renderNow = positionUs >= streamStartPositionUs;
            } else if (state == 3) {
                ((androidx.media3.common.util.SystemClock) this.clock).getClass();
                long sinceStartUs = Util.msToUs(SystemClock.elapsedRealtime()) - this.startedAtUs;
                if (this.started) {
                    long initialUs = this.initialPositionUs;
                    // State 3 renders only once the position has moved since start, the frame is
                    // over 30 ms late and more than 100 ms have passed since start.
                    renderNow = initialUs != -9223372036854775807L && initialUs != positionUs
                            && earlyUs < -30000L && sinceStartUs > 100000L;
                }
            } else {
                throw new IllegalStateException();
            }
        }
        if (renderNow) {
            return 0;
        }
        // Until the position moves after start, no release time is computed and b stays unset.
        if (!this.started || positionUs == this.initialPositionUs) {
            return 5;
        }
        ((androidx.media3.common.util.SystemClock) this.clock).getClass();
        long nanoTime = System.nanoTime();
        j0_2 helper = this.releaseHelper;
        long releaseTimeNs = releaseInfo.a * 1000L + nanoTime;
        if (helper.p != -1L && helper.a.a.a()) {
            i_2 estimator = helper.a;
            long frameDurationNs;
            if (estimator.a.a()) {
                h_2 matcher = estimator.a;
                long matchedFrames = matcher.e;
                frameDurationNs = matchedFrames == 0L ? 0L : matcher.f / matchedFrames;
            } else {
                frameDurationNs = -9223372036854775807L;
            }
            // Example: q = 1,000,000,000 ns, three frames past the anchor and 33,366,666 ns per
            // frame at speed 1 give 1,100,099,998 ns. Dividing by i shortens the spacing as speed
            // rises.
            long expectedTimeNs = helper.q + (long) ((helper.m - helper.p) * frameDurationNs / helper.i);
            // Within 20 ms the paced time is used. Otherwise the anchor is dropped and pacing
            // restarts from the next release.
            if (Math.abs(releaseTimeNs - expectedTimeNs) <= 20000000L) {
                releaseTimeNs = expectedTimeNs;
            } else {
                helper.m = 0L;
                helper.p = -1L;
                helper.n = -1L;
            }
        }
        helper.n = helper.m;
        helper.o = releaseTimeNs;
        i0_2 sampler = helper.c;
        if (sampler != null && helper.k != -9223372036854775807L) {
            long sampledTimeNs = sampler.u;
            if (sampledTimeNs != -9223372036854775807L) {
                // Snap the release time to the closest vsync
                long intervalNs = helper.k;
                // Example: interval 16,666,667, sample at 0 and release 40,000,000 give neighbours
                // 33,333,334 and 50,000,001. The nearer earlier one wins, and a tie also picks the
                // earlier one. Then l is subtracted.
                long nextNs = (releaseTimeNs - sampledTimeNs) / intervalNs * intervalNs + sampledTimeNs;
                long previousNs;
                if (releaseTimeNs <= nextNs) {
                    previousNs = nextNs - intervalNs;
                } else {
                    previousNs = nextNs;
                    nextNs = intervalNs + nextNs;
                }
                releaseTimeNs = (nextNs - releaseTimeNs >= releaseTimeNs - previousNs ? previousNs : nextNs) - helper.l;
            }
        }
        releaseInfo.b = releaseTimeNs;
        // Earliness is recomputed from the adjusted time so the thresholds below see the snapped
        // value.
        long adjustedEarlyUs = releaseInfo.a = (releaseTimeNs - nanoTime) / 1000L;
        boolean joining = this.joiningDeadlineMs != -9223372036854775807L && !this.joiningRenderImmediately;
        if (!this.evaluator.l0(adjustedEarlyUs, positionUs, isLastFrame, joining)) {
            long lateUs = releaseInfo.a;
            // Over 30 ms late gives 3 while joining and 2 otherwise. A last frame falls through
            // instead.
            if (lateUs < -30000L && !isLastFrame) {
                return joining ? 3 : 2;
            }
            // More than 50 ms early gives 5; anything in between gives 1.
            if (lateUs > 50000L) {
                return 5;
            }
            return 1;
        }
        return 4;
    }

    public final boolean isReady(boolean rendererReady) {
        // State 3, or frames handled while there was no surface, makes a ready renderer ready at
        // once and ends any joining window.
        if (rendererReady && (this.firstFrameState == 3 || !this.hasSurface && this.releasedWithoutSurface)) {
            this.joiningDeadlineMs = -9223372036854775807L;
            return true;
        }
        if (this.joiningDeadlineMs == -9223372036854775807L) {
            return false;
        }
        ((androidx.media3.common.util.SystemClock) this.clock).getClass();
        // Readiness is held only until the deadline. After that the window is cleared and false is
        // returned.
        if (SystemClock.elapsedRealtime() >= this.joiningDeadlineMs) {
            this.joiningDeadlineMs = -9223372036854775807L;
            return false;
        }
        return true;
    }

    public final void join(boolean renderImmediately) {
        this.joiningRenderImmediately = renderImmediately;
        long durationMs = this.joiningDurationMs;
        // A duration of zero or less sets no deadline, so joining then changes nothing.
        this.joiningDeadlineMs = durationMs > 0 ? SystemClock.elapsedRealtime() + durationMs : -9223372036854775807L;
    }

    public final void start() {
        this.started = true;
        ((androidx.media3.common.util.SystemClock) this.clock).getClass();
        this.startedAtUs = Util.msToUs(SystemClock.elapsedRealtime());
        j0_2 helper = this.releaseHelper;
        helper.d = true;
        // Anchors are reset so frames after start are not paced against times from before.
        helper.m = 0L;
        helper.p = -1L;
        helper.n = -1L;
        h0_2 displayListener = helper.b;
        if (displayListener != null) {
            DisplayManager displayManager = displayListener.a;
            i0_2 sampler = helper.c;
            sampler.getClass();
            sampler.v.sendEmptyMessage(2);
            displayManager.registerDisplayListener(displayListener, Util.createHandlerForCurrentLooper(null));
            j0_2.a(displayListener.b, displayManager.getDisplay(0));
        }
        helper.d(false);
    }

    public final void stop() {
        this.started = false;
        this.joiningDeadlineMs = -9223372036854775807L;
        j0_2 helper = this.releaseHelper;
        helper.d = false;
        h0_2 displayListener = helper.b;
        if (displayListener != null) {
            displayListener.a.unregisterDisplayListener(displayListener);
            i0_2 sampler = helper.c;
            sampler.getClass();
            sampler.v.sendEmptyMessage(3);
        }
        helper.b();
    }

    public final void updateFirstFrameState(int change) {
        if (change == 0) {
            this.firstFrameState = 1;
        } else if (change == 1) {
            this.firstFrameState = 0;
        } else if (change == 2) {
            this.firstFrameState = Math.min(this.firstFrameState, 2);
        } else {
            throw new IllegalStateException();
        }
    }

    public final void setFrameRate(float frameRate) {
        j0_2 helper = this.releaseHelper;
        helper.f = frameRate;
        i_2 estimator = helper.a;
        // Clearing both matchers and the last timestamp keeps spacing measured at the old rate out
        // of the new one.
        estimator.a.c();
        estimator.b.c();
        estimator.c = false;
        estimator.d = -9223372036854775807L;
        estimator.e = 0;
        helper.c();
    }

    public final void setOutputSurface(Surface surface) {
        this.hasSurface = surface != null;
        this.releasedWithoutSurface = false;
        j0_2 helper = this.releaseHelper;
        // The helper is rebound only when the Surface instance changes; the flags above update on
        // every call.
        if (helper.e != surface) {
            helper.b();
            helper.e = surface;
            helper.d(true);
        }
        this.firstFrameState = Math.min(this.firstFrameState, 1);
    }

    public final void setPlaybackSpeed(float speed) {
        // Speed must be above zero because it divides earlyUs and the paced spacing.
        Assertions.checkArgument(speed > 0.0f);
        if (speed == this.playbackSpeed) {
            return;
        }
        this.playbackSpeed = speed;
        j0_2 helper = this.releaseHelper;
        helper.i = speed;
        helper.m = 0L;
        helper.p = -1L;
        helper.n = -1L;
        helper.d(false);
    }
}
