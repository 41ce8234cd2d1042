package app.model;

/**
 * A movie's info from get_vod_info: name, release date, TMDB id and YouTube trailer, and the
 * details text the details screen shows (director, cast, genre, duration, plot, rating).
 */
public class MovieInfo {
    public final String name;
    public final String releaseDate;
    public final String tmdbId;
    public final String trailer;
    public String director = "";
    public String cast = "";
    public String genre = "";
    public String duration = "";
    public String plot = "";
    public String rating = "";

    public MovieInfo(String name, String releaseDate, String tmdbId, String trailer) {
        this.name = name;
        this.releaseDate = releaseDate;
        this.tmdbId = tmdbId;
        this.trailer = trailer;
    }
}
