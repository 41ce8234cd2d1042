/*
 * Turns download progress callbacks into throttled messages for the download service. The first
 * call announces the start: on the main thread it goes to the service's UI handler, and from a
 * worker thread it goes through a lazily created main-looper handler that carries the total size.
 * Later calls send a progress update at most once per 100 ms, and also on completion, with a
 * bytes-per-second speed taken from the change since the last report. Completion on a worker
 * thread also posts a separate message with what = 3.
 */
package app.listeners;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import selnetor.binge4k.activity.DownloadService;

public final class DownloadProgressReporter {
    public final DownloadService service;
    /**
     * Byte count and wall-clock time of the last sent report. Both start at 0, so the first time
     * gap is the whole current clock value and the first update always passes the 100 ms throttle.
     */
    public long lastBytes;
    public long lastUpdateTime;
    /**
     * Set after the start message is sent so it goes out once per reporter; nothing here clears
     * it.
     */
    public boolean started;
    public volatile androidx.mediarouter.app.DownloadProgressHandler handler;

    public DownloadProgressReporter(DownloadService service) {
        this.service = service;
        this.lastUpdateTime = 0L;
        this.lastBytes = 0L;
    }

    /**
     * Double-checked creation. The volatile field lets the unlocked check see a handler built by
     * another thread, and the lock stops two worker threads from each building one. The lock is on
     * the class, so every reporter shares it.
     */
    public final void ensureHandler() {
        if (this.handler != null) return;
        synchronized (DownloadProgressReporter.class) {
            if (this.handler == null) {
                this.handler = new androidx.mediarouter.app.DownloadProgressHandler(this, Looper.getMainLooper(), 8);
            }
        }
    }

    public final void onProgress(long bytesWritten, long contentLength, float progress) {
        if (!this.started) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Handler handler = service.uiHandler;
                Message m = handler.obtainMessage();
                m.what = 0;
                handler.sendMessage(m);
            } else {
                this.ensureHandler();
                Message m = this.handler.obtainMessage();
                m.what = 1;
                Bundle b = new Bundle();
                b.putLong("totalBytes", contentLength);
                m.setData(b);
                this.handler.sendMessage(m);
            }
            this.started = true;
        }
        // The all -1 triple is forwarded unchanged, skipping both the throttle and the speed
        // calculation.
        if (bytesWritten == -1L && contentLength == -1L && progress == -1.0f) {
            this.sendProgressMessage(-1L, -1L, -1.0f, -1.0f);
            return;
        }
        long now = System.currentTimeMillis();
        long deltaTime = now - this.lastUpdateTime;
        long deltaBytes = bytesWritten - this.lastBytes;
        // Report at most every 100 ms, but always report completion
        if (deltaTime >= 100
                || bytesWritten == contentLength
                || progress >= 1.0f) {
            float percent = progress;
            // Example: 250000 more bytes over 200 ms gives 250000 * 1000 / 200 = 1,250,000 bytes
            // per second. A zero gap, possible only when a completion forces a report, yields 0
            // instead of dividing by zero.
            float speed = deltaTime > 0L ? (float) deltaBytes * 1000.0f / deltaTime : 0.0f;
            this.sendProgressMessage(bytesWritten, contentLength, percent, speed);
            this.lastUpdateTime = now;
            this.lastBytes = bytesWritten;
        }
        // Completion counts when bytes match the total or progress reaches 1. On the main thread
        // no what = 3 message is sent.
        if ((bytesWritten == contentLength || progress >= 1.0f) && Looper.myLooper() != Looper.getMainLooper()) {
            this.ensureHandler();
            Message m = this.handler.obtainMessage();
            m.what = 3;
            this.handler.sendMessage(m);
        }
    }

    /**
     * On the main thread only the percent reaches the service, through sendPercent. From other
     * threads all four values travel in a what = 2 bundle on the lazily created handler.
     */
    public final void sendProgressMessage(long numBytes, long totalBytes, float percent, float speed) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.sendPercent(percent);
        } else {
            this.ensureHandler();
            Message m = this.handler.obtainMessage();
            m.what = 2;
            Bundle b = new Bundle();
            b.putLong("numBytes", numBytes);
            b.putLong("totalBytes", totalBytes);
            b.putFloat("percent", percent);
            b.putFloat("speed", speed);
            m.setData(b);
            this.handler.sendMessage(m);
        }
    }

    public final void sendPercent(float percent) {
        // Boolean.FALSE.equals treats a null stopped flag like true, so nothing is sent until the
        // service sets it to false.
        if (Boolean.FALSE.equals(service.stopped)) {
            Handler handler = service.uiHandler;
            Message m = handler.obtainMessage();
            m.what = 1;
            StringBuilder sb = new StringBuilder();
            // The 0 to 1 fraction is scaled and truncated, e.g. 0.456f becomes 45.6 and then 45
            // after the int cast.
            m.obj = store.DateStore.concat((int) (percent * 100.0f), "", sb);
            handler.sendMessage(m);
        }
    }
}
