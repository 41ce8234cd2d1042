package callbacks;

import java.util.ArrayList;

/** A search started, then ended with a status ("1" success) and the items found. */
public interface ListCallback {
    void onStart();

    void onResults(String status, ArrayList items);
}
