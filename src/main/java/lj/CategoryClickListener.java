package lj;

import app.fragments.SettingsFragment;
import app.models.GroupEntry;
import app.ui.adapters.PositionSelectionListener;

/**
 * A category of the Vibe live TV page was picked: it is marked and its channels are shown.
 */
public final class CategoryClickListener implements PositionSelectionListener {
    public final SettingsFragment fragment;

    public CategoryClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        SettingsFragment d = fragment;
        d.adapter.setSelectedPosition(position);
        d.selectedPosition = position;
        d.selectedCategoryId = ((GroupEntry) d.categories.get(position)).id;
        d.loadSelectedCategory();
    }
}
