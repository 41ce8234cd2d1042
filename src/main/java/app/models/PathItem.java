package app.models;

/**
 * One local video: its title and file path.
 */
public class PathItem {
    public String title;
    public String path;
}
