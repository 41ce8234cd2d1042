package app.model;

import java.util.ArrayList;
import java.util.List;

import app.models.StreamItem;

/**
 * A movie as get_vod_info's movie_data gives it: stream id, name, container extension (also read
 * as extension) and the poster from its info. downloaded is set once a download of it exists.
 */
public class Movie {
    public final String id;
    public final String title;
    public final String container;
    public final String extension;
    public final String posterUrl;
    public boolean downloaded;

    public Movie(String id, String title, String container, String posterUrl) {
        this.id = id;
        this.title = title;
        this.container = container;
        this.extension = container;
        this.posterUrl = posterUrl;
    }

    // The stored movies as AppDataHelper.getMovies lists them: stream id, name and poster (the list
    // holds no container).
    public static List<Movie> fromEntities(List<?> rows) {
        ArrayList<Movie> movies = new ArrayList<>();
        for (Object row : rows) {
            StreamItem item = (StreamItem) row;
            movies.add(new Movie(item.streamId, item.name, "", item.streamIcon));
        }
        return movies;
    }
}
