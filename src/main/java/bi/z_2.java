package bi;

import java.net.SocketTimeoutException;

import okhttp3.internal.http2.ErrorCode;

import okio.AsyncTimeout;

public final class z_2 extends AsyncTimeout {
    public final a0_2 m;

    public z_2(a0_2 m) {
        this.m = m;
    }

    /**
     * Cancels the stream and, unless a ping is already pending, schedules one.
     */
    @Override
    public final void timedOut() {
        m.e(ErrorCode.CANCEL);
        s_2 session = m.b;
        synchronized (session) {
            long answered = session.H;
            long sent = session.G;
            // Only one ping may be pending. If fewer pings have been answered than sent, nothing
            // new is scheduled.
            if (answered < sent) {
                return;
            }
            session.G = sent + 1L;
            // This sets a point one second ahead: 1,000,000,000 ns added to the current nanoTime.
            session.I = System.nanoTime() + 1000000000;
        }
        xh.b_2.b(session.B, session.w + " ping", new j(session, 0));
    }

    /**
     * Throws if the timeout elapsed.
     */
    public final void k() throws SocketTimeoutException {
        if (exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
