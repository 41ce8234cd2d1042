package app.models;

/**
 * One saved account: row id, label, user name, password, server URL and type ("xui", "stream" or
 * "playlist").
 */
public class ProfileItem {
    public final String id;
    public final String name;
    public final String username;
    public final String password;
    public final String url;
    public final String type;

    public ProfileItem(String id, String name, String username, String password, String url, String type) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.password = password;
        this.url = url;
        this.type = type;
    }
}
