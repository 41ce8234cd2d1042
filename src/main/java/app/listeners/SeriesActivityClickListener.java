/*
 * Click listener for the series screen's buttons, chosen by the type. Type 0 opens the filter
 * dialog with a SeriesActivityCallback of type 4, but only while selectedIndex lies within
 * categories. Type 1 opens search for the "Series" page, type 2 opens category filtering through
 * the activity's resultLauncher, and any other type closes the screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.dialogs.DialogHelper;
import selnetor.binge4k.activity.FilterCategoriesActivity;
import selnetor.binge4k.activity.SearchActivity;
import selnetor.binge4k.activity.SeriesActivity;

public final class SeriesActivityClickListener implements View.OnClickListener {
    public final int type;
    public final SeriesActivity activity;
    public SeriesActivityClickListener(SeriesActivity seriesActivity, int type) {
        this.type = type;
        this.activity = seriesActivity;
    }
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 -> {
                // The range check keeps the dialog from opening while no valid category is
                // selected, for example before categories have loaded.
                if (activity.selectedIndex >= 0 && activity.selectedIndex < activity.categories.size()) {
                    DialogHelper.showFilterDialog(activity, 3, new SeriesActivityCallback(activity, 4));
                }
            }
            case 1->{
                activity.startActivity(new Intent(activity, SearchActivity.class).putExtra("page", "Series"));
            }
            case 2->{
                // Launching through resultLauncher, not startActivity, is what returns
                // FilterCategoriesActivity's result to this screen.
                activity.resultLauncher.launch(new Intent(activity, FilterCategoriesActivity.class).putExtra("cat_type","series"));
            }
            default -> activity.finish();
        }
    }
}
