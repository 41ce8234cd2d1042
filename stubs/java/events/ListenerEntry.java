// Stand-in for a library internal (media3's ListenerSet.ListenerHolder, under the name the first commit's
// app/listeners/DownloadHandlerCallback.java uses) so that the file's library kind compiles.
package events;

import flags.FlagsBuilder;

public class ListenerEntry {
    public Object listener;
    public FlagsBuilder flagsBuilder;
    public boolean needsFinishedEvent;
    public boolean released;
}
