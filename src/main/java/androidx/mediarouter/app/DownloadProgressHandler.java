package androidx.mediarouter.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.listeners.DownloadProgressReporter;

/**
 * Main-thread handlers; kind picks the owner. Kind 8 takes a DownloadProgressReporter's messages
 * from the download thread and does on the main thread what the reporter does there itself:
 * start (0 or 1) and done (3) go on to the service's uiHandler as 0 and 3, progress (2) to
 * sendPercent.
 */
public final class DownloadProgressHandler extends Handler {
    public final Object owner;
    public final int kind;

    public DownloadProgressHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message message) {
        DownloadProgressReporter reporter = (DownloadProgressReporter) owner;
        switch (message.what) {
            case 0:
            case 1:
                reporter.service.uiHandler.sendEmptyMessage(0);
                return;
            case 2:
                reporter.sendPercent(message.getData().getFloat("percent"));
                return;
            case 3:
                reporter.service.uiHandler.sendEmptyMessage(3);
                return;
            default:
        }
    }
}
