package callbacks;

import java.util.ArrayList;

/** A stream list load started, then ended with a status ("1" success) and the items. */
public interface StreamListener {
    void onStart();

    void onResult(String status, ArrayList items);
}
