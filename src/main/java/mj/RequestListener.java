package mj;

import listeners.CategoryListener;

/**
 * A request ended with two values from its answer. As a list download's listener (StreamSyncTask)
 * the two are its status and message.
 */
public interface RequestListener extends CategoryListener {
    void onRequestResult(String first, String second);

    @Override
    default void onResult(String status, String message) {
        onRequestResult(status, message);
    }
}
