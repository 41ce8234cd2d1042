// Stand-in for a library internal (media3's AudioAttributes holder, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package n4;

import android.media.AudioAttributes;

public final class a_2 {
    public a_2(AudioAttributes audioAttributes) {
    }
}
