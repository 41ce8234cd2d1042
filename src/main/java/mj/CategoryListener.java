package mj;

import java.util.ArrayList;

/**
 * A category list load started, then ended with a status and the items. The same listener as
 * CategoryLoader's, whose end it takes as onCategoriesLoaded.
 */
public interface CategoryListener extends callbacks.CategoryListener {
    void onStart();

    void onCategoriesLoaded(String status, ArrayList items);

    @Override
    default void onResult(String status, ArrayList items) {
        onCategoriesLoaded(status, items);
    }
}
