/*
 * Handles the live-TV download and a login result for VUIActivity. In mode 0, onStart shows the
 * progress dialog, reveals the live, EPG, catch-up and multi-screen tiles, and posts the first
 * progress tick. onAddResult then either stamps date_tv and keeps the bar running, or clears the
 * date, hides the bar and shows an error. onLoginResult stores the profile and session and sets
 * the logged-in flag when the status is "1".
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.victortech.material.Toasty;

import listeners.CategoryListener;
import listeners.LoginCallback;
import app.model.UserProfile;
import app.model.UserSession;
import store.DateStore;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.VUIActivity;

public final class VuiLoadCallback implements CategoryListener, LoginCallback {
    public final int mode;
    public final VUIActivity activity;

    public VuiLoadCallback(VUIActivity vUIActivity, int i) {
        this.mode = i;
        this.activity = vUIActivity;
    }

    private final void clearState() {
    }

    @Override // listeners.LoginCallback
    public final void onLoginResult(String status, UserProfile profile, UserSession serverInfo, String serverUrl) {
        VUIActivity vUIActivity = this.activity;
        // A finishing activity, or any status other than "1", leaves the stored login untouched.
        if (vUIActivity.isFinishing() || !status.equals("1")) {
            return;
        }
        vUIActivity.prefHelper.saveLogin(profile, serverInfo);
        // The islogged flag is written after saveLogin, and apply() stores it asynchronously.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) vUIActivity.prefHelper.editor;
        editor.putBoolean("islogged", true);
        editor.apply();
    }

    @Override // listeners.CategoryListener
    public final void onStart() {
        // Only mode 0 has start work; any other mode leaves the UI unchanged.
        switch (this.mode) {
            case 0:
                VUIActivity vUIActivity = this.activity;
                vUIActivity.progressDialog.show();
                vUIActivity.findViewById(R.id.vw_live_tv).setVisibility(0);
                vUIActivity.findViewById(R.id.vw_live_epg).setVisibility(0);
                vUIActivity.findViewById(R.id.vw_catch_up).setVisibility(0);
                vUIActivity.findViewById(R.id.vw_multiple_screen).setVisibility(0);
                vUIActivity.liveProgressBar.setVisibility(0);
                // The counter and the bar are reset together, so the tick task begins from zero.
                vUIActivity.liveProgress = 0;
                vUIActivity.liveProgressBar.setProgress(0);
                vUIActivity.liveHandler.postDelayed(new VUIListenerTask(this, 3), 20L);
                return;
            default:
                return;
        }
    }

    @Override // listeners.CategoryListener
    public final void onAddResult(String status, String downloadUrl) {
        VUIActivity vUIActivity = this.activity;
        // onAddResult ignores the mode and always works on the live-TV views.
        if (vUIActivity.isFinishing()) {
            return;
        }
        vUIActivity.progressDialog.dismiss();
        if (status.equals("1")) {
            // The bar is first set to the value the counter has reached, then the runnable is
            // posted 10 ms later.
            vUIActivity.liveProgressBar.setProgress(vUIActivity.liveProgress);
            vUIActivity.liveHandler.postDelayed(new VUIProgressRunnable(vUIActivity, 1), 10L);
            // The date is written before updateCategoryView, so isDateEmpty sees it.
            vUIActivity.prefHelper.setDate("date_tv");
            vUIActivity.updateCategoryView(DateStore.isDateEmpty(vUIActivity.prefHelper, "date_tv"), "date_tv", Boolean.FALSE);
            Toast.makeText(vUIActivity, vUIActivity.getString(R.string.added_success), 0).show();
            return;
        }
        vUIActivity.prefHelper.removeDate("date_tv");
        vUIActivity.updateCategoryView(DateStore.isDateEmpty(vUIActivity.prefHelper, "date_tv"), "date_tv", Boolean.TRUE);
        vUIActivity.liveProgressBar.setVisibility(8);
        // Status "3" shows the text passed in as downloadUrl; every other failure shows the
        // generic not-connected message.
        if (status.equals("3")) {
            Toasty.makeText(vUIActivity, Boolean.TRUE, downloadUrl, 0);
        } else {
            Toast.makeText(vUIActivity, vUIActivity.getString(R.string.err_server_not_connected), 0).show();
        }
    }
}
