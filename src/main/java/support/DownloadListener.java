package support;

import app.models.DownloadItem;

/** A download was written to storage in full. */
public interface DownloadListener {
    void onDownloaded(DownloadItem item);
}
