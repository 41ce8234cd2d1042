package search;

import java.util.ArrayList;

/** A playlist category's movies load started, then ended with a status ("1" success) and the items. */
public interface SearchListener {
    void onStart();

    void onResult(String status, ArrayList items);
}
