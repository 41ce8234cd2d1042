package app.models;

import java.io.Serializable;

/**
 * One series row: name, series id, cover, rating and
 * category id. The cover is also read as streamIcon.
 */
public class SeriesItem implements Serializable {
    public final String name;
    public final String id;
    public final String cover;
    public final String streamIcon;
    public final String rating;
    public final String categoryId;

    public SeriesItem(String name, String id, String cover, String rating, String categoryId) {
        this.name = name;
        this.id = id;
        this.cover = cover;
        this.streamIcon = cover;
        this.rating = rating;
        this.categoryId = categoryId;
    }
}
