package app.models;

import java.io.Serializable;

/**
 * One stream row: a live channel, a movie, a playlist entry or a saved single stream. Callers read
 * the same value under several names (name, streamName, title; id, streamId, stream, url; icon,
 * streamIcon, iconUrl; rating, streamRating; category, genre), so the constructors fill each of
 * them. Playlist entries and single streams carry their URL as the id.
 */
public class StreamItem implements Serializable {
    public final String name;
    public final String streamName;
    public final String title;
    public final String id;
    public final String streamId;
    public final String stream;
    public final String url;
    public final String icon;
    public final String streamIcon;
    public final String iconUrl;
    public final String rating;
    public final String streamRating;
    public final String category;
    public final String genre;
    public final String categoryId;

    // A live channel: name, stream id or URL, logo and category (group) name.
    public StreamItem(String name, String id, String icon, String category) {
        this(name, id, icon, "", category, "");
    }

    public StreamItem(String name, String id, String icon, String rating, String category, String categoryId) {
        this.name = name;
        this.streamName = name;
        this.title = name;
        this.id = id;
        this.streamId = id;
        this.stream = id;
        this.url = id;
        this.icon = icon;
        this.streamIcon = icon;
        this.iconUrl = icon;
        this.rating = rating;
        this.streamRating = rating;
        this.category = category;
        this.genre = category;
        this.categoryId = categoryId;
    }
}
