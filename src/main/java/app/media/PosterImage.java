package app.media;

/**
 * One TMDB image (poster or backdrop): height, width and file path (also read as path).
 */
public class PosterImage {
    public final int height;
    public final int width;
    public final String filePath;
    public final String path;

    public PosterImage(int height, int width, String filePath) {
        this.height = height;
        this.width = width;
        this.filePath = filePath;
        this.path = filePath;
    }
}
