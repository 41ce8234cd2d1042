package app.events;

/**
 * A panel request (a trial account, a report) started, then ended with the request status, the
 * panel's own status and its message. Callers name the end onStatusResult, implementers onFinished.
 */
public interface SeriesListener {
    void onStart();

    default void onStatusResult(String status, String success, String message) {
        onFinished(status, success, message);
    }

    default void onFinished(String status, String success, String message) {
    }
}
