// Stand-in for a library internal (media3 session's MediaSessionStub, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.session;

import java.util.Set;

import app.controllers.ControllerRegistry;

public final class SessionBinderStub {
    public Set pendingControllers;
    public ControllerRegistry controllers;

    public PlayerState normalizeState(PlayerState state) {
        return state;
    }
}
