/*
 * Wraps another response body so that reading it reports progress. Content type and length are
 * passed straight through. source() wraps the inner source once in a counting forwarding source
 * and a buffer, and reuses that on later calls. Each read that returns bytes adds them to a
 * running total and calls the reporter.
 */
package app.download;

import java.io.IOException;

import app.listeners.DownloadProgressReporter;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A download's response body: reading its source tells the reporter how many bytes have been read
 * so far, out of contentLength, and the fraction done (0 while the length is unknown).
 */
public final class ProgressBody extends ResponseBody {
    public final ResponseBody body;
    public final DownloadProgressReporter reporter;
    public BufferedSource source;

    public ProgressBody(ResponseBody body, DownloadProgressReporter reporter) {
        this.body = body;
        this.reporter = reporter;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so repeated source() calls share one counter and one buffered
        // stream over the inner body.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long totalRead;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    if (read != -1L) {
                        totalRead += read;
                        long length = body.contentLength();
                        // Example: 300 bytes read of 1200 reports 0.25; a length of -1 (unknown)
                        // or 0 reports 0. The end-of-stream read (-1) reports nothing.
                        reporter.onProgress(totalRead, length, length > 0L ? (float) totalRead / length : 0.0f);
                    }
                    return read;
                }
            });
        }
        return source;
    }
}
