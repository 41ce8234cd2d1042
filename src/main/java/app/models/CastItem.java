package app.models;

/**
 * One cast member from TMDB's credits: the name and the profile image path.
 */
public class CastItem {
    public final String name;
    public final String profilePath;

    public CastItem(String name, String profilePath) {
        this.name = name;
        this.profilePath = profilePath;
    }
}
