package app.interfaces;

import java.util.ArrayList;

import callbacks.CategoryListener;

/**
 * A playlist's groups or streams were loaded. The same listener as CategoryLoader's
 * CategoryListener, whose end it takes as onPlaylistLoaded.
 */
public interface PlaylistListener extends CategoryListener {
    void onStart();

    void onPlaylistLoaded(String status, ArrayList items);

    @Override
    default void onResult(String status, ArrayList items) {
        onPlaylistLoaded(status, items);
    }
}
