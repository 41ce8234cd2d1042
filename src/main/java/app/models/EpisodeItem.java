package app.models;

import java.io.Serializable;

/**
 * One episode of a series, as get_series_info lists it (id, title, container_extension, season,
 * and from its info movie_image, plot, duration and rating). The image is also read as imageUrl
 * and coverUrl.
 */
public class EpisodeItem implements Serializable {
    public final String id;
    public final String title;
    public final String containerExtension;
    public final String season;
    public final String image;
    public final String imageUrl;
    public final String coverUrl;
    public final String plot;
    public final String duration;
    public final String rating;

    public EpisodeItem(String id, String title, String containerExtension, String season, String image,
                       String plot, String duration, String rating) {
        this.id = id;
        this.title = title;
        this.containerExtension = containerExtension;
        this.season = season;
        this.image = image;
        this.imageUrl = image;
        this.coverUrl = image;
        this.plot = plot;
        this.duration = duration;
        this.rating = rating;
    }
}
