// Stand-in for a library internal (the audio-focus request helper of media3/AndroidX keeps its wrapped listener
// private) so that the first commit's library-copy kind in app/listeners/SwitchRunnable.java compiles.
package w1;

import android.media.AudioManager;

public final class a_2 {
    public AudioManager.OnAudioFocusChangeListener b;
}
