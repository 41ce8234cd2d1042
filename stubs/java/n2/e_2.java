// Stand-in for a library internal (media3's AsynchronousMediaCodecCallback, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package n2;

import android.media.MediaCodec;
import android.os.HandlerThread;

public final class e_2 {
    public e_2(MediaCodec codec, HandlerThread callbackThread) {
    }
}
