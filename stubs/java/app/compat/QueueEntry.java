// Stand-in for a library internal (AndroidX media's MediaSessionCompat.QueueItem, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.compat;

public final class QueueEntry {
    public QueueEntry(QueueItemDescription description, long id) {
    }
}
