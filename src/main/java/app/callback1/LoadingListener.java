package app.callback1;

import java.util.ArrayList;

/** A channel list load started, then ended with a status ("1" success) and the items. */
public interface LoadingListener {
    void onStart();

    void onListLoaded(String status, ArrayList items);
}
