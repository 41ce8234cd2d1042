// Stand-in for a library internal (media3 session's MediaSessionLegacyStub, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.session;

import java.util.List;

public final class LegacySessionStub {
    public SessionCompat sessionCompat;

    public static void setQueue(SessionCompat sessionCompat, List queue) {
    }

    /** The wrapped MediaSessionCompat. */
    public static final class SessionCompat {
        public Object impl;
    }
}
