/*
 * Shows the five layouts in a single-choice dialog and writes the pick straight to the activity's
 * shared preferences under screen_data. The value is stored 1-based, while the dialog rows are
 * 0-based, and the preview is refreshed right after.
 */
package listeners;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.victortech.material.Toasty;

import selnetor.binge4k.activity.SettingMultiScreenActivity;

/**
 * Clicks of the multi-screen settings screen: 0 closes it, 1 picks one of the five screen layouts,
 * stores it as "screen_data" and shows its preview.
 */
public final class SettingMultiScreenClickListener implements View.OnClickListener {
    public static final String[] LAYOUTS = {"Layout 1", "Layout 2", "Layout 3", "Layout 4", "Layout 5"};

    public final SettingMultiScreenActivity activity;
    public final int kind;

    public SettingMultiScreenClickListener(SettingMultiScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.finish();
            return;
        }
        // The settings object's preferences field is cast to SharedPreferences, so it must hold
        // one.
        final SharedPreferences preferences = (SharedPreferences) this.activity.settings.preferences;
        // With nothing stored, the default 5 checks row 4, the last layout; a stored 2 checks
        // "Layout 2" at row 1.
        int checked = preferences.getInt("screen_data", 5) - 1;
        new AlertDialog.Builder(this.activity)
                .setTitle("Screen layout")
                .setSingleChoiceItems(LAYOUTS, checked, (dialog, which) -> {
                    // apply updates the in-memory value at once, before the toast and the preview
                    // refresh below, and writes to disk in the background.
                    preferences.edit().putInt("screen_data", which + 1).apply();
                    dialog.dismiss();
                    Toasty.makeText(this.activity, "Changed screen", 1);
                    this.activity.updateScreenImage();
                })
                .show();
    }
}
