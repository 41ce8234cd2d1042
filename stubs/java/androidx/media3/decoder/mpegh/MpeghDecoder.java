// Stand-in for a media3 decoder extension that no registry here serves (it is built from source with its native
// library) so that the first commit's app/callback/CallbackDispatcher.java compiles; nothing makes one here.
package androidx.media3.decoder.mpegh;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;

public final class MpeghDecoder {
    public static void c(MpeghDecoder decoder, SimpleDecoderOutputBuffer outputBuffer) {
    }
}
