// Stand-in for a library internal (media3 session's ConnectedControllersManager, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.controllers;

import android.os.IBinder;

import app.media.PlayerCommandSet;
import app.sequence.SequenceCounter;
import app.session.RemoteController;
import app.session.SessionCommandSet;
import app.session.SessionTask;

public final class ControllerRegistry {
    public final Object lock = new Object();

    public void runTask(SessionTask task) {
    }

    public boolean isConnected(RemoteController controller) {
        return false;
    }

    public void addController(IBinder binder, RemoteController controller, SessionCommandSet sessionCommands,
            PlayerCommandSet playerCommands) {
    }

    public SequenceCounter getSequenceCounter(RemoteController controller) {
        return null;
    }
}
