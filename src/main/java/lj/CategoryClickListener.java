package lj;

import app.fragments.LiveHomeFragment;
import app.models.GroupEntry;
import app.ui.adapters.PositionSelectionListener;

/**
 * A category of the Vibe live TV page was picked: it is marked and its channels are shown.
 */
public final class CategoryClickListener implements PositionSelectionListener {
    public final LiveHomeFragment fragment;

    public CategoryClickListener(LiveHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        LiveHomeFragment d = fragment;
        d.adapter.setSelectedPosition(position);
        d.selectedPosition = position;
        d.selectedCategoryId = ((GroupEntry) d.categories.get(position)).id;
        d.loadSelectedCategory();
    }
}
