package app.models;

/**
 * A series' info from get_series_info.
 */
public class SeriesInfo {
    public final String releaseDate;

    public SeriesInfo(String releaseDate) {
        this.releaseDate = releaseDate;
    }
}
