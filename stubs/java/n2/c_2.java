// Stand-in for a library internal (media3's AsynchronousMediaCodecAdapter, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package n2;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

public final class c_2 {
    public c_2(MediaCodec codec, HandlerThread queueingThread, e_2 callback, hj.d_2 loudnessCodecController) {
    }

    public static void a(c_2 adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
    }

    public void release() {
    }
}
