package androidx.victortech.utils;

/** TMDB v3 endpoints; the caller adds the tmdb_key setting to the request. */
public final class ThemoviedbAPI {

    private static final String BASE_URL = "https://api.themoviedb.org/3/";

    private ThemoviedbAPI() {
    }

    /** A film's backdrops and posters. */
    public static String getMovieImages(String tmdbId) {
        return BASE_URL + "movie/" + tmdbId + "/images";
    }

    /** A film's cast and crew. */
    public static String getMovieCredits(String tmdbId) {
        return BASE_URL + "movie/" + tmdbId + "/credits";
    }
}
