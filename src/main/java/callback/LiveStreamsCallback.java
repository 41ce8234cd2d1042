package callback;

import java.util.ArrayList;

/** A device's account list loaded from the panel: status ("1" success) and the accounts. */
public interface LiveStreamsCallback {
    void onListLoaded(String status, ArrayList items);
}
