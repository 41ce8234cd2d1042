package app.callback1;

import java.util.ArrayList;

import callbacks.CategoryListener;
import callbacks.StreamListener;

/**
 * A channel list load started, then ended with a status ("1" success) and the items. The same
 * listener as CategoryLoader's CategoryListener and StreamListener, whose end it takes as
 * onListLoaded.
 */
public interface LoadingListener extends CategoryListener, StreamListener {
    void onStart();

    void onListLoaded(String status, ArrayList items);

    @Override
    default void onResult(String status, ArrayList items) {
        onListLoaded(status, items);
    }
}
