package app.ui.callbacks;

import android.view.View;

import app.dialogs.DialogHelper;

import selnetor.binge4k.activity.ui.SportsActivity;

/**
 * Long press on a SportsActivity tile offers a reload, but only for a section that is already
 * loaded: 0 live, 1 movies, any other value series.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final SportsActivity activity;

    public LongClickListener(SportsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        SportsActivity a = activity;
        String key = mode == 0 ? "date_tv" : mode == 1 ? "date_movies" : "date_series";
        if (!a.prefs.getDateValue(key).isEmpty()) {
            DialogHelper.showReloadDataDialog(a, key, new DialogCallback(a, mode + 1));
        }
        // The long press is left unconsumed.
        return false;
    }
}
