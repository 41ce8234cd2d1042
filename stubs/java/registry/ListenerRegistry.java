// Stand-in for a library internal (media3's ListenerSet's private fields, under the name the first commit's
// app/listeners/DownloadHandlerCallback.java uses) so that the file's library kind compiles.
package registry;

public class ListenerRegistry {
    public Object listeners;
    public Object finishedEvent;
    public Object handlerWrapper;
}
