/*
 * Long-press handler for OneUIActivity's category tiles: mode 0 is live TV, 1 is movies and
 * anything else is series. When the category's date key holds a value, a reload dialog opens whose
 * OneUiActionHandler mode (4, 7 or 5) maps back to reloadLive, reloadMovies or reloadSeries.
 */
package app.ui.callbacks;

import android.view.View;

import app.dialogs.DialogHelper;

import selnetor.binge4k.activity.ui.OneUIActivity;

public final class OneUiLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final OneUIActivity activity;

    public OneUiLongClickListener(OneUIActivity oneUIActivity, int i) {
        this.mode = i;
        this.activity = oneUIActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        switch (this.mode) {
            case 0:
                OneUIActivity oneUIActivity = this.activity;
                // An empty date key means no dialog is offered for that tile.
                if (!oneUIActivity.prefHelper.getString("date_tv").isEmpty()) {
                    DialogHelper.showReloadDataDialog(oneUIActivity, "date_tv", new OneUiActionHandler(oneUIActivity, 4));
                }
                // False is returned on every path, leaving the event unconsumed.
                return false;
            case 1:
                OneUIActivity oneUIActivity2 = this.activity;
                if (!oneUIActivity2.prefHelper.getString("date_movies").isEmpty()) {
                    DialogHelper.showReloadDataDialog(oneUIActivity2, "date_movies", new OneUiActionHandler(oneUIActivity2, 7));
                }
                return false;
            default:
                OneUIActivity oneUIActivity3 = this.activity;
                if (!oneUIActivity3.prefHelper.getString("date_series").isEmpty()) {
                    DialogHelper.showReloadDataDialog(oneUIActivity3, "date_series", new OneUiActionHandler(oneUIActivity3, 5));
                }
                return false;
        }
    }
}
