package callbacks;

import java.util.ArrayList;

/** A category list load started, then ended with a status ("1" success) and the items. */
public interface CategoryListener {
    void onStart();

    void onResult(String status, ArrayList items);
}
