package app.interfaces;

import java.util.ArrayList;

/** The panel's posters were loaded. */
public interface PosterLoadListener {
    void onStart();

    void onEnd(String status, ArrayList items);
}
