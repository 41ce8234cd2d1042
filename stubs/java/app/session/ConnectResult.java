// Stand-in for a library internal (media3 session's MediaSession.ConnectionResult, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.session;

import app.collect.FixedList;
import app.media.PlayerCommandSet;

public final class ConnectResult {
    public SessionCommandSet sessionCommands;
    public PlayerCommandSet playerCommands;
    public FixedList customLayout;
    public FixedList buttonPreferences;
}
