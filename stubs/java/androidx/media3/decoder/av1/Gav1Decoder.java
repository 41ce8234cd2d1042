// Stand-in for a media3 decoder extension that no registry here serves (it is built from source with its native
// library) so that the first commit's app/callback/CallbackDispatcher.java compiles; nothing makes one here.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

public final class Gav1Decoder {
    public void c(VideoDecoderOutputBuffer outputBuffer) {
    }
}
