package app.callbacks;

/** A panel request ended with a status ("1" success) and a message. */
public interface CategoryListener {
    void onResult(String status, String message);
}
