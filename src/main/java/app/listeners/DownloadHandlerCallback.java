/*
 * Handles Handler messages for one of two owners, chosen by mode. In mode 0 the payload is a
 * DownloadService, and message.what updates its download notification: 0 shows the first queued
 * item's title and a started/total count, 1 records and draws that item's percent, and 2 shows the
 * finished count and resets totalCount. Other codes are ignored, and this branch returns false.
 * Any other mode flushes pending finished events from a ListenerRegistry to its listeners.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;

import events.FinishedEventCallback;
import events.HandlerHolder;
import events.ListenerEntry;
import flags.FlagsBuilder;
import media.EventFlags;
import app.models.DownloadItem;
import registry.ListenerRegistry;
import app.util.Constants;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.DownloadService;

public final class DownloadHandlerCallback implements Handler.Callback {

    public final int mode;
    public final Object payload;

    public DownloadHandlerCallback(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final boolean handleMessage(Message message) {

        switch (this.mode) {
            case 0:
                DownloadService service = (DownloadService) payload;
                ArrayList queue = DownloadService.downloadQueue;

                switch (message.what) {
                    case 0:
                        if (!queue.isEmpty()) {
                            service.remoteViews.setTextViewText(R.id.nf_title, ((DownloadItem) queue.get(0)).title);
                            // Counts started items. With totalCount 5 and pendingQueue size 3, the
                            // count is 5 - (3 - 1) = 3, shown as "3/5 " followed by the
                            // downloading string.
                            service.remoteViews.setTextViewText(R.id.nf_percentage, (service.totalCount - (DownloadService.pendingQueue.size() - 1)) + "/" + service.totalCount + " " + service.getString(R.string.downloading));
                            // Reusing id 1002 updates the one notification in place instead of
                            // posting another.
                            service.notificationManager.notify(1002, service.notificationBuilder.build());
                            break;
                        }
                        break;
                    case 1:
                        // obj must hold the text of a decimal integer, or parseInt throws out of
                        // handleMessage. The value is drawn as a percent, since the bar's maximum
                        // is 100.
                        int progress = Integer.parseInt(message.obj.toString());
                        if (!queue.isEmpty()) {
                            ((DownloadItem) queue.get(0)).progress = progress;
                            service.remoteViews.setProgressBar(R.id.progress, 100, progress, false);
                            service.notificationManager.notify(1002, service.notificationBuilder.build());
                        }
                        break;
                    case 2:
                        try {
                            // Blocks the handler's thread for 500 ms before the final update. On
                            // interrupt, the flag is restored and the update still runs.
                            Thread.sleep(500L);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            Random random = Constants.RANDOM;
                        }
                        service.remoteViews.setProgressBar(R.id.progress, 100, 100, false);
                        // Shows totalCount over itself, e.g. "5/5 " plus the downloaded string,
                        // whatever the queue holds. totalCount is zeroed only after this notice is
                        // posted.
                        service.remoteViews.setTextViewText(R.id.nf_percentage, service.totalCount + "/" + service.totalCount + " " + service.getString(R.string.downloaded));
                        service.notificationManager.notify(1002, service.notificationBuilder.build());
                        service.totalCount = 0;
                        break;
                }

                return false;
            default:
                ListenerRegistry registry = (ListenerRegistry) payload;

                // The listener set must be a CopyOnWriteArraySet, or this cast throws. Its
                // iterator walks a snapshot, so listeners added or removed by a callback do not
                // disturb the loop.
                Iterator<ListenerEntry> it = ((CopyOnWriteArraySet<ListenerEntry>) registry.listeners).iterator();

                while (it.hasNext()) {
                    ListenerEntry entry = it.next();
                    FinishedEventCallback finishedEvent = (FinishedEventCallback) registry.finishedEvent;

                    // Only live entries with an event pending are flushed. The builder is swapped
                    // for a fresh FlagsBuilder(6) and the mark is cleared before the callback
                    // runs, so anything the callback records lands in the new builder.
                    if (!entry.released && entry.needsFinishedEvent) {
                        EventFlags eventFlags = entry.flagsBuilder.build();
                        entry.flagsBuilder = new FlagsBuilder(6);
                        entry.needsFinishedEvent = false;
                        finishedEvent.invoke(entry.listener, eventFlags);
                    }

                    // Stop early when new messages are waiting on the handler
                    if (((HandlerHolder) registry.handlerWrapper).handler.hasMessages(1)) {
                        break;
                    }
                }

                // Returning true tells the Handler the message is fully handled, even when the
                // loop stopped early.
                return true;
        }
    }

}
