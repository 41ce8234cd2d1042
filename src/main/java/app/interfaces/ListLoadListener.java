package app.interfaces;

import java.util.ArrayList;

/** A list load started, then ended with a status ("1" success) and the items. */
public interface ListLoadListener {
    void onStart();

    void onListLoaded(String status, ArrayList items);
}
