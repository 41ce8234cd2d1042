// Stand-in for a library internal (AndroidX media's MediaSessionCompat implementation, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.compat;

import android.media.session.MediaSession;

public final class SessionCompatImpl {
    public TokenHolder tokenHolder;

    /** The session token holder. */
    public static final class TokenHolder {
        public MediaSession.Token token;
    }
}
