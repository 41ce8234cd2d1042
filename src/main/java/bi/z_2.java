package bi;

import java.net.SocketTimeoutException;

public final class z_2 extends mi.d_2 {
    public final a0_2 m;

    public z_2(a0_2 m) {
        this.m = m;
    }

    /**
     * Cancels the stream and, unless a ping is already pending, schedules one.
     */
    @Override
    public final void j() {
        m.e(b_2.CANCEL);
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
        if (i()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
