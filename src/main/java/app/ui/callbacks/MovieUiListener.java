/*
 * Listener bundle for MovieUiActivity that covers the movie-category load, an image loading
 * indicator and update checks. onStart resets the shared progress fields to 0, shows the loading
 * dialog and movie overlay, and posts a DelayedTask after 20 ms. onAddResult then dismisses the
 * dialog and either posts MovieUiProgressRunnable with mode 1 and marks date_movies, or removes
 * the date and reports the error. onSuccess and hideLoading both hide the pb indicator; onSuccess
 * also calls refreshState first.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.victortech.material.Toasty;

import org.json.JSONObject;

import listeners.CategoryListener;
import store.DateStore;
import image.LoadingListener;
import tasks.DelayedTask;
import updates.UpdateChecker;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.MovieUiActivity;
import selnetor.binge4k.activity.update.UpdateDialogActivity;

public final class MovieUiListener
        implements CategoryListener, UpdateChecker, LoadingListener {

    public final MovieUiActivity activity;

    public MovieUiListener(MovieUiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateAvailable(JSONObject info) {
        UpdateDialogActivity.launch(activity, info);
    }

    @Override
    public void hideLoading() {
        activity.findViewById(R.id.pb).setVisibility(View.GONE);
    }

    @Override
    public void onError(String t) {
        Log.e("UpdateDebug", "UpdateChecker.onError: " + t);
    }

    @Override
    public void onStart() {
        MovieUiActivity a = activity;
        a.loadingDialog.show();
        a.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
        a.progressBar.setVisibility(View.VISIBLE);
        // Resetting the counter here lets a repeat load start the bar from 0 instead of from a
        // previous run's value.
        a.progressValue = 0;
        a.progressBar.setProgress(0);
        a.progressView.postDelayed(new DelayedTask(this, 21), 20L);
    }

    @Override
    public void onSuccess() {
        MovieUiActivity a = activity;
        MovieUiActivity.refreshState(a);
        a.findViewById(R.id.pb).setVisibility(View.GONE);
    }

    @Override
    public void onAddResult(String res, String errorMsg) {
        MovieUiActivity a = activity;
        // Skips all UI work if the activity is already finishing, so no toast or dialog call
        // reaches a closing screen.
        if (a.isFinishing()) return;
        a.loadingDialog.dismiss();
        // "1" is the success path. On failure, "3" shows the server's own errorMsg and any other
        // value shows the generic not-connected message; a null res would throw here.
        if (res.equals("1")) {
            a.progressView.postDelayed(new MovieUiProgressRunnable(a, 1), 10L);
            a.dateStore.markAdded("date_movies");
            a.setDateState(DateStore.isDateEmpty(a.dateStore, "date_movies"), "date_movies", false);
            Toast.makeText(a, a.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
        } else {
            a.dateStore.markRemoved("date_movies");
            a.setDateState(DateStore.isDateEmpty(a.dateStore, "date_movies"), "date_movies", true);
            a.progressBar.setVisibility(View.GONE);
            // The failure branch removes date_movies, passes true to setDateState and hides the
            // bar immediately.
            if (res.equals("3")) Toasty.makeText(a, true, errorMsg, 0);
            else Toast.makeText(a, a.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }
}
