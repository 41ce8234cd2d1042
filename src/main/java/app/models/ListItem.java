package app.models;

/**
 * One saved single stream: its name and URL.
 */
public class ListItem {
    public final String name;
    public final String url;

    public ListItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
