/*
 * Click handler for the search screen. Kind 0 closes it, and any other kind runs performSearch.
 */
package app.listeners;

import android.view.View;

import selnetor.binge4k.activity.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SearchActivity searchActivity = this.activity;
        switch (kind) {
            case 0:
                int i = SearchActivity.DEFAULT_CODE;
                searchActivity.finish();
                break;
            default:
                int i2 = SearchActivity.DEFAULT_CODE;
                // Every non-zero kind maps to searching, so only 0 leaves the screen.
                searchActivity.performSearch();
                break;
        }
    }
}
