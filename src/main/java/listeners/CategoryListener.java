package listeners;

/**
 * A list download (live, movies or series) started, then ended with a status ("1" success,
 * "3" server message) and a message. Screens name the end onResult or onAddResult; the
 * loaders call onLoadResult.
 */
public interface CategoryListener {
    void onStart();

    default void onLoadResult(String status, String message) {
        onAddResult(status, message);
    }

    default void onAddResult(String status, String message) {
        onResult(status, message);
    }

    default void onResult(String status, String message) {
    }
}
