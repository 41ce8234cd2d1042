package callback;

import java.util.ArrayList;

import callbacks.StreamListener;

/**
 * A list load started, then ended with a status ("1" success) and the items: a device's account
 * list from the panel, or a page of the live TV screen's channels. The same listener as the list
 * loaders' StreamListener, whose end it takes as onListLoaded.
 */
public interface LiveStreamsCallback extends StreamListener {
    void onStart();

    void onListLoaded(String status, ArrayList items);

    @Override
    default void onResult(String status, ArrayList items) {
        onListLoaded(status, items);
    }
}
