package app.events;

import app.models.ProfileItem;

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

    /** A trial's answer also names its account (user name, password, server); it comes before the end. */
    default void onAccount(ProfileItem account) {
    }
}
