package app.interfaces;

import java.util.ArrayList;

import callbacks.CategoryListener;

/**
 * A list load started, then ended with a status ("1" success) and the items. The same listener as
 * CategoryLoader's CategoryListener, whose end it takes as onListLoaded.
 */
public interface ListLoadListener extends CategoryListener {
    void onStart();

    void onListLoaded(String status, ArrayList items);

    @Override
    default void onResult(String status, ArrayList items) {
        onListLoaded(status, items);
    }
}
