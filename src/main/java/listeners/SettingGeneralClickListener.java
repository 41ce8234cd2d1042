/*
 * One listener class serves both limit pickers: kind decides which of the activity's fields is
 * read to preselect a row and written on a choice. After that, updateLimitLabels refreshes the
 * shown values.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import selnetor.binge4k.activity.SettingGeneralActivity;

/**
 * Clicks of the general settings screen: 0 closes it, 1 picks how many recently watched movies
 * are kept, 2 how many live channels. The choice shows at once and is stored by the save button.
 */
public final class SettingGeneralClickListener implements View.OnClickListener {
    public static final int[] LIMITS = {10, 20, 30, 40, 50, 100};

    public final SettingGeneralActivity activity;
    public final int kind;

    public SettingGeneralClickListener(SettingGeneralActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.finish();
            return;
        }
        // Any kind other than 0 and 1 edits the live channel limit.
        final boolean movies = this.kind == 1;
        int current = movies ? this.activity.movieLimit : this.activity.liveLimit;
        String[] labels = new String[LIMITS.length];
        // -1 leaves no row checked when the current limit is not in LIMITS, for example 25; a
        // limit of 50 checks row 4.
        int checked = -1;
        for (int i = 0; i < LIMITS.length; i++) {
            labels[i] = String.valueOf(LIMITS[i]);
            if (LIMITS[i] == current) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this.activity)
                .setTitle(movies ? "Recent movies kept" : "Recent channels kept")
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    if (movies) {
                        // Only the activity's field changes here; the labels are refreshed before
                        // the dialog is dismissed.
                        this.activity.movieLimit = LIMITS[which];
                    } else {
                        this.activity.liveLimit = LIMITS[which];
                    }
                    this.activity.updateLimitLabels();
                    dialog.dismiss();
                })
                .show();
    }
}
