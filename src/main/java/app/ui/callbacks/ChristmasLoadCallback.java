/*
 * Reacts to loading the live TV category on a ChristmasActivity, and to a login result for it. For
 * mode 0 only, onStart shows the progress dialog, reveals the live sections and their bar from
 * zero, and posts a DelayedTask on the activity's live handler. onResult then dismisses the dialog
 * and either hands the bar to a ChristmasProgressRunnable or records the failure. onLogin stores
 * the user only on a "1" result.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.victortech.material.Toasty;

import store.DateStore;
import tasks.DelayedTask;
import listeners.CategoryListener;
import listeners.LoginCallback;
import app.model.UserProfile;
import app.model.UserSession;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.ChristmasActivity;

public final class ChristmasLoadCallback implements CategoryListener, LoginCallback {
    public final int mode;
    public final ChristmasActivity activity;

    public ChristmasLoadCallback(ChristmasActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void noOp() {}

    @Override
    public final void onStart() {
        // Any mode other than 0 makes onStart do nothing. onResult and onLogin never read mode.
        switch (mode) {
            case 0:
                runLiveStart(activity);
                break;
            default:
                break;
        }
    }

    private void runLiveStart(ChristmasActivity h) {
        h.progressDialog.show();
        h.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
        h.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
        h.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
        h.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
        h.liveProgress.setVisibility(View.VISIBLE);
        // The tick is reset before the post, so the runnable started later by onResult counts up
        // from zero.
        h.liveProgressTick = 0;
        h.liveProgress.setProgress(0);
        h.liveHandler.postDelayed(new DelayedTask(this, 12), 20);
    }

    @Override
    public void onResult(String result, String response) {
        if (!this.activity.isFinishing()) {
            this.activity.progressDialog.dismiss();
            // result must be non-null, since equals is called on it. On "1" the bar resumes from
            // the current tick: from 0 it reaches 99 after 99 runs about 10 ms apart, and the live
            // sections hide.
            if (result.equals("1")) {
                this.activity.liveProgress.setProgress(this.activity.liveProgressTick);
                this.activity.liveHandler.postDelayed(new ChristmasProgressRunnable(this.activity, 1), 10);
                this.activity.prefs.markDateAdded("date_tv");
                this.activity.updateDateView(DateStore.isDateEmpty(this.activity.prefs, "date_tv"), "date_tv", false);
                Toast.makeText(this.activity, this.activity.getString(R.string.added_success), 0).show();
                return;
            }
            // Any other result clears the tv date and hides the bar. It then shows either the
            // server's own response text (on "3") or a generic not-connected message.
            this.activity.prefs.markDateRemoved("date_tv");
            this.activity.updateDateView(DateStore.isDateEmpty(this.activity.prefs, "date_tv"), "date_tv", true);
            this.activity.liveProgress.setVisibility(View.GONE);
            if (result.equals("3")) {
                Toasty.makeText(this.activity, true, response, 0);
            } else {
                Toast.makeText(this.activity, this.activity.getString(R.string.err_server_not_connected), 0).show();
            }
        }
    }

    @Override
    public void onLogin(String result, UserProfile userProfile, UserSession userSession, String response) {
        // Results other than "1" are ignored. The islogged flag is written through the activity's
        // editor only after saveUser has stored the profile and session.
        if (!this.activity.isFinishing() && result.equals("1")) {
            this.activity.prefs.saveUser(userProfile, userSession);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) this.activity.prefs.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }
}
