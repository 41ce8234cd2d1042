// Stand-in for a library internal (media3's AudioFocusManager private members, under the name the first
// commit's app/listeners/AudioFocusListener.java uses) so that the file's library kind compiles.
package audio;

import media.AudioAttrs;

public class FocusController {
    public AudioAttrs audioAttributes;

    public void setFocusState(int state) {
    }

    public void executePlayerCommand(int command) {
    }

    public void abandonFocus() {
    }
}
