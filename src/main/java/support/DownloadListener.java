package support;

import app.models.DownloadItem;

/** A download was saved (its file name and poster set); the service stores it in the list. */
public interface DownloadListener {
    void onDownloaded(DownloadItem item);
}
