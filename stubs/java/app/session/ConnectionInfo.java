// Stand-in for a library internal (media3 session's ConnectionState, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.session;

import android.media.session.MediaSession;
import android.os.Bundle;

import app.collect.FixedList;
import app.media.PlayerCommandSet;

public final class ConnectionInfo {
    public ConnectionInfo(SessionBinderStub sessionBinder, FixedList sessionActivity, FixedList mediaButtonPreferences,
            FixedList customLayout, SessionCommandSet sessionCommands, PlayerCommandSet playerCommandsFromSession,
            PlayerCommandSet playerCommandsFromPlayer, Bundle tokenExtras, Bundle sessionExtras, PlayerState playerInfo,
            MediaSession.Token platformToken) {
    }

    public Bundle toBundle(int controllerInterfaceVersion) {
        return null;
    }
}
