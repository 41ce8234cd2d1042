package app.listeners;

import app.ui.adapters.OnItemSelectedListener;
import selnetor.binge4k.activity.CategoriesActivity;

/**
 * A tapped category of the categories grid goes through the interstitial check, which then opens
 * the category (CategoriesListener).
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
