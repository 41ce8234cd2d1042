package app.models;

/**
 * One poster the panel offers: its image URL.
 */
public class PosterItem {
    public final String image;

    public PosterItem(String image) {
        this.image = image;
    }
}
