/*
 * Handles long presses on the three ChristmasActivity category tiles: mode 0 is live TV, 1 is
 * movies and any other value is series. A reload dialog opens only when that category's stored
 * date key is non-empty. The dialog is wired to a ChristmasActionHandler whose mode maps back to
 * the matching reload.
 */
package app.ui.callbacks;

import android.view.View;

import app.dialogs.DialogHelper;

import selnetor.binge4k.activity.ui.ChristmasActivity;

public final class ChristmasLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final ChristmasActivity activity;

    public ChristmasLongClickListener(ChristmasActivity christmasActivity, int i) {
        this.mode = i;
        this.activity = christmasActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        switch (this.mode) {
            case 0:
                ChristmasActivity christmasActivity = this.activity;
                if (!christmasActivity.prefHelper.getString("date_tv").isEmpty()) {
                    DialogHelper.showReloadDataDialog(christmasActivity, "date_tv", new ChristmasActionHandler(christmasActivity, 2));
                }
                // Returning false leaves the long press unconsumed on every path.
                return false;
            case 1:
                ChristmasActivity christmasActivity2 = this.activity;
                if (!christmasActivity2.prefHelper.getString("date_movies").isEmpty()) {
                    // Mode 7 falls into ChristmasActionHandler's default branch, which reloads
                    // movies.
                    DialogHelper.showReloadDataDialog(christmasActivity2, "date_movies", new ChristmasActionHandler(christmasActivity2, 7));
                }
                return false;
            default:
                ChristmasActivity christmasActivity3 = this.activity;
                if (!christmasActivity3.prefHelper.getString("date_series").isEmpty()) {
                    DialogHelper.showReloadDataDialog(christmasActivity3, "date_series", new ChristmasActionHandler(christmasActivity3, 4));
                }
                return false;
        }
    }
}
