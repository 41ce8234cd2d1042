package app.interfaces;

import java.util.ArrayList;

/** A playlist's groups or streams were loaded. */
public interface PlaylistListener {
    void onStart();

    void onPlaylistLoaded(String status, ArrayList items);
}
