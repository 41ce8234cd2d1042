// Stand-in for a library internal (media3 session's MediaSessionImpl, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.session;

import android.os.Bundle;

import app.collect.FixedList;

public final class SessionCore {
    public PlayerAdapter playerAdapter;
    public PlayerState playerState;
    public LegacySessionStub legacyStub;
    public FixedList defaultLayout;
    public FixedList defaultButtonPreferences;
    public FixedList commandButtons;
    public ExtrasHolder extrasHolder;
    public Bundle connectionExtras;
    public boolean checkSystemController;
    public Object callback;

    public boolean isReleased() {
        return true;
    }

    public ConnectResult onConnect(RemoteController controller) {
        return null;
    }

    public static boolean isSystemController(RemoteController controller) {
        return false;
    }

    /** The holder of the session extras. */
    public static final class ExtrasHolder {
        public SessionExtrasState current;
    }
}
