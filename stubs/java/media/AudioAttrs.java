// Stand-in for a library internal (media3's AudioAttributes as AudioFocusManager reads its field, under the
// name the first commit's app/listeners/AudioFocusListener.java uses) so that the file's library kind compiles.
package media;

public class AudioAttrs {
    public int contentType;
}
