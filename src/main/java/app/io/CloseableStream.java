/*
 * Lets a Stream be used as a Closeable, for example in try-with-resources; close runs the stream's
 * close handlers.
 */
package app.io;

import java.io.Closeable;
import java.util.stream.Stream;

public final class CloseableStream implements Closeable {
    public final Stream stream;


    public CloseableStream(Stream stream) {
        this.stream = stream;
    }

    public static CloseableStream wrapOrEmpty(Stream stream) {
        if (stream != null) {
            return new CloseableStream(stream);
        }
        // A null stream is replaced by an empty one, so the result always wraps a stream.
        return CloseableStream.wrapOrEmpty(Stream.empty());
    }

    @Override
    public void close() {
        stream.close();
    }

}
