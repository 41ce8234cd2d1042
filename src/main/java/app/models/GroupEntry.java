package app.models;

/**
 * One category (group): id, name and stream type ("live", "movie", "series", or "" for the fixed
 * and playlist groups). The id is also read as groupId and categoryId, the name as groupName and
 * title, and the type as streamType. Playlist pages key a group by its name, read as playlistId
 * and url. visible mirrors the categories table's is_visible; selected
 * is the filter screens' check mark.
 */
public class GroupEntry {
    public final String id;
    public final String groupId;
    public final String categoryId;
    public final String name;
    public final String groupName;
    public final String title;
    public final String playlistId;
    public final String url;
    public final String streamType;
    public boolean visible = true;
    public boolean selected;

    public GroupEntry(String id, String name, String streamType) {
        this.id = id;
        this.groupId = id;
        this.categoryId = id;
        this.name = name;
        this.groupName = name;
        this.title = name;
        this.playlistId = name;
        this.url = name;
        this.streamType = streamType;
    }
}
