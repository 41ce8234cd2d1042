// Stand-in for a library internal (AndroidX media's AudioManagerCompat holder, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package w1;

import android.content.Context;
import android.media.AudioManager;

public final class c_2 {
    public static AudioManager l(Context context) {
        return null;
    }
}
