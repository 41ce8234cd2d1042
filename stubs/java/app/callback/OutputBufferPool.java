// Stand-in for a library internal (media3's subtitle decoder keeps its pool of output buffers private) so that the
// first commit's app/callback/CallbackDispatcher.java compiles.
package app.callback;

import java.util.ArrayDeque;

public final class OutputBufferPool {
    public final ArrayDeque buffers = new ArrayDeque();
}
