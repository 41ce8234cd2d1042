// Stand-in for a library internal (media3's FlagSet as ListenerSet hands it on, under the name the first
// commit's app/listeners/DownloadHandlerCallback.java uses) so that the file's library kind compiles.
package media;

public class EventFlags {
}
