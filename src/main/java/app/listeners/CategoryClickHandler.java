package app.listeners;

import app.ui.adapters.OnItemSelectedListener;
import selnetor.binge4k.activity.CategoriesActivity;

/**
 * A catch-up category picked in the list: its ad first, then the ad manager's listener opens the
 * category's channels.
 */
public final class CategoryClickHandler implements OnItemSelectedListener {
    public final CategoriesActivity activity;

    public CategoryClickHandler(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.adapter.showInterstitial(position);
    }
}
