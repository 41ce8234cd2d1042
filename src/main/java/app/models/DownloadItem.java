package app.models;

import java.io.Serializable;

/**
 * One movie download: title, stream id, poster, download URL and container. While it downloads
 * progress counts up; once stored, fileName is the file's base name, poster the local cover path
 * and path the media file's path. The URL is also read as downloadUrl.
 */
public class DownloadItem implements Serializable {
    public final String title;
    public final String streamId;
    public final String url;
    public final String downloadUrl;
    public final String container;
    public String poster;
    public String fileName;
    public String path;
    public int progress;

    public DownloadItem(String title, String streamId, String poster, String url, String container) {
        this.title = title;
        this.streamId = streamId;
        this.poster = poster;
        this.url = url;
        this.downloadUrl = url;
        this.container = container;
    }
}
