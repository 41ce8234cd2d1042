package mj;

import java.util.ArrayList;

/** A category list load started, then ended with a status and the items. */
public interface CategoryListener {
    void onStart();

    void onCategoriesLoaded(String status, ArrayList items);
}
