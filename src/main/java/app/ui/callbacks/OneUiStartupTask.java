/*
 * Runnable for OneUIActivity whose mode picks one of two jobs. Mode 0 shows the popup ads dialog
 * unless the activity is finishing. Any other mode starts a country-code lookup when the stored
 * code is empty.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import app.dialogs.DialogHelper;

import selnetor.binge4k.activity.ui.OneUIActivity;

public final class OneUiStartupTask implements Runnable {
    public final int mode;
    public final OneUIActivity activity;

    public OneUiStartupTask(OneUIActivity oneUIActivity, int i) {
        this.mode = i;
        this.activity = oneUIActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = OneUIActivity.CLASS_INIT;
                // The check keeps a dialog from being attached to an activity that is going away.
                if (this.activity.isFinishing()) {
                    return;
                }
                DialogHelper.showPopupAdsDialog(this.activity);
                return;
            default:
                // The "IN" default applies only when the key is absent, so the lookup runs only
                // when an empty string was actually stored.
                if (((SharedPreferences) this.activity.prefHelper.sharedPreferences).getString("country_code", "IN").isEmpty()) {
                    Log.d("OneUIActivity", "Country code is empty, fetching from IP in background.");
                    this.activity.prefHelper.fetchCountryCode();
                    return;
                }
                return;
        }
    }
}
