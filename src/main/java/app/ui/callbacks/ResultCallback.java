/*
 * Holds SportsActivity's movie-download, permission and re-login callbacks, selected by mode. The
 * static startLoad and endLoad hold the download start and end steps, which SyncCallback also
 * calls for live TV and series. startLoad resets the section's tick to 0. endLoad then posts a
 * DelayedTask that counts up from that tick.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.victortech.material.Toasty;

import listeners.CategoryListener;
import listeners.LoginCallback;
import app.model.UserProfile;
import app.model.UserSession;
import store.DateStore;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.SportsActivity;

/**
 * Result callbacks of SportsActivity: 0 the movie download, 1 the permission request (nothing to
 * do), 2 the playlist re-login, which stores the fresh user and server info.
 */
public final class ResultCallback implements CategoryListener, LoginCallback {
    /**
     * 0 movie download, 1 permission request, 2 playlist re-login.
     */
    public final int mode;
    public final SportsActivity activity;

    public ResultCallback(SportsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Only mode 0 reacts to the CategoryListener events. Modes 1 and 2 ignore them.
        if (mode == 0) {
            startLoad(activity, "date_movies");
        }
    }

    @Override
    public void onResult(String status, String message) {
        if (mode == 0) {
            endLoad(activity, "date_movies", status, message);
        }
    }

    @Override
    public void onLogin(String status, UserProfile userProfile, UserSession userSession, String response) {
        // The user is saved only for mode 2 with status "1" while the activity is alive. Any other
        // status stores nothing.
        if (mode == 2 && !activity.isFinishing() && status.equals("1")) {
            activity.prefs.saveUser(userProfile, userSession);
            // prefs.editor is cast to SharedPreferences.Editor. apply writes islogged
            // asynchronously.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    // A section's download started: the dialog, its overlay and its bar from 0.
    static void startLoad(SportsActivity a, String key) {
        a.progressDialog.show();
        // While the download runs, the row is drawn as having no date.
        a.updateDateView(Boolean.TRUE, key, Boolean.TRUE);
        ProgressBar bar = key.equals("date_tv") ? a.liveProgress : key.equals("date_movies") ? a.movieProgress : a.serialsProgress;
        bar.setVisibility(View.VISIBLE);
        bar.setProgress(0);
        // Without this reset, a section whose earlier bar reached 100 would not animate, because
        // DelayedTask returns at a tick of 100 or more.
        if (key.equals("date_tv")) {
            a.liveProgressTick = 0;
        } else if (key.equals("date_movies")) {
            a.movieProgressTick = 0;
        } else {
            a.serialsProgressTick = 0;
        }
    }

    // A section's download ended: "1" runs its bar to the end and stores the date, "3" shows the
    // server's message, anything else the connection error.
    static void endLoad(SportsActivity a, String key, String status, String message) {
        // When finishing, the dialog is left as is and nothing is stored.
        if (a.isFinishing()) {
            return;
        }
        a.progressDialog.dismiss();
        // Gives the same section index DelayedTask uses. For example, "date_series" gives 2, which
        // selects serialsHandler and DelayedTask kind 2.
        int section = key.equals("date_tv") ? 0 : key.equals("date_movies") ? 1 : 2;
        Handler handler = section == 0 ? a.liveHandler : section == 1 ? a.movieHandler : a.serialsHandler;
        if (status.equals("1")) {
            a.prefs.markDateAdded(key);
            a.updateDateView(DateStore.isDateEmpty(a.prefs, key), key, Boolean.FALSE);
            // The kind equals the section (0 to 2), so this is a download-end run that does not
            // rewrite the date on each step.
            handler.postDelayed(new DelayedTask(a, section), 10);
            Toast.makeText(a, a.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
            return;
        }
        // On failure the stored date is cleared, the row is redrawn as empty and the bar is
        // hidden.
        a.prefs.markDateRemoved(key);
        a.updateDateView(DateStore.isDateEmpty(a.prefs, key), key, Boolean.TRUE);
        (section == 0 ? a.liveProgress : section == 1 ? a.movieProgress : a.serialsProgress).setVisibility(View.GONE);
        if (status.equals("3")) {
            Toasty.makeText(a, true, message, 0);
        } else {
            Toast.makeText(a, a.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }
}
