package app.interfaces;

import java.util.ArrayList;

/** The EPG of a channel was loaded. */
public interface EpgListener {

    default void onStart() {
    }

    void onEpgLoaded(ArrayList list);
}
