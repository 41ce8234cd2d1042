/*
 * Handles the movie and series category loads on a OneUIActivity, and the results of an update
 * check. In both onStart and onResult, mode 0 selects movies and any other value selects series.
 * onStart shows the progress dialog, reveals the section and its bar from zero, and posts a
 * DelayedTask. onResult dismisses the dialog, and on success continues the bar with a
 * OneUIProgressRunnable and schedules a ChannelRefreshTask 30 seconds later. The update methods
 * ignore mode.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.victortech.material.Toasty;

import org.json.JSONObject;

import store.DateStore;
import tasks.DelayedTask;
import app.channels.ChannelRefreshTask;
import updates.UpdateChecker;
import listeners.CategoryListener;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.OneUIActivity;
import selnetor.binge4k.activity.update.UpdateDialogActivity;

public final class OneUIUpdateCallback implements CategoryListener, UpdateChecker {
    public final int mode;
    public final OneUIActivity activity;

    public OneUIUpdateCallback(OneUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onUpdateAvailable(JSONObject result) {
        UpdateDialogActivity.launch(activity, result);
    }

    @Override
    public void onError(String error) {
        // Update errors are only logged under the UpdateDebug tag; nothing is shown on screen.
        Log.e("UpdateDebug", "UpdateChecker.onError: " + error);
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 0:
                runUpdateMoviesStart(activity);
                break;
            default:
                runUpdateSeriesStart(activity);
                break;
        }
    }

    private void runUpdateMoviesStart(OneUIActivity h) {
        h.progressDialog.show();
        h.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
        h.movieProgress.setVisibility(View.VISIBLE);
        // The tick is reset before the delayed task is posted, so the progress runnable started in
        // onResult counts up from 0.
        h.movieProgressTick = 0;
        h.movieProgress.setProgress(0);
        h.movieHandler.postDelayed(new DelayedTask(this, 23), 20);
    }

    private void runUpdateSeriesStart(OneUIActivity h) {
        h.progressDialog.show();
        h.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
        h.serialsProgress.setVisibility(View.VISIBLE);
        h.serialsProgressTick = 0;
        h.serialsProgress.setProgress(0);
        // The series load uses its own handler and counter, so it does not disturb the movie bar's
        // tick.
        h.serialsHandler.postDelayed(new DelayedTask(this, 25), 20);
    }

    @Override
    public void onResult(String result, String response) {
        switch (mode) {
            case 0:
                runUpdateMoviesResult(result, response, activity);
                break;
            default:
                runUpdateSeriesResult(result, response, activity);
                break;
        }
    }

    private void runUpdateMoviesResult(String result, String response, OneUIActivity h) {
        if (h.isFinishing()) {
            return;
        }
        h.progressDialog.dismiss();
        // result must be non-null. On "1", mode 0 of OneUIProgressRunnable continues the movie bar
        // from its current tick on movieHandler.
        if (result.equals("1")) {
            h.movieHandler.postDelayed(new OneUIProgressRunnable(h, 0), 10);
            h.prefs.markDateAdded("date_movies");
            h.updateDateView(DateStore.isDateEmpty(h.prefs, "date_movies"), "date_movies", false);
            Toast.makeText(h, h.getString(R.string.added_success), 0).show();
            androidx.emoji2.text.ChannelHelper contextHolder = new androidx.emoji2.text.ChannelHelper(h, 6);
            // The refresh runs 30000 ms, that is 30 seconds, later on a new Handler. The task gets
            // mode 1 on this movies path and mode 0 on the series path.
            new Handler(contextHolder.v.getMainLooper()).postDelayed(new ChannelRefreshTask(contextHolder, 1), 30000L);
        } else {
            // On failure the movies date is marked removed and the bar hidden. "3" shows the
            // server's response text, and any other value shows a generic not-connected message.
            h.prefs.markDateRemoved("date_movies");
            h.updateDateView(DateStore.isDateEmpty(h.prefs, "date_movies"), "date_movies", true);
            h.movieProgress.setVisibility(View.GONE);
            if (result.equals("3")) {
                Toasty.makeText(h, true, response, 0);
            } else {
                Toast.makeText(h, h.getString(R.string.err_server_not_connected), 0).show();
            }
        }
    }

    private void runUpdateSeriesResult(String result, String response, OneUIActivity h) {
        if (h.isFinishing()) {
            return;
        }
        h.progressDialog.dismiss();
        if (result.equals("1")) {
            // Mode 5 is not one of OneUIProgressRunnable's named cases, so it reaches the default
            // branch and advances the series bar.
            h.serialsHandler.postDelayed(new OneUIProgressRunnable(h, 5), 10);
            h.prefs.markDateAdded("date_series");
            h.updateDateView(DateStore.isDateEmpty(h.prefs, "date_series"), "date_series", false);
            Toast.makeText(h, h.getString(R.string.added_success), 0).show();
            androidx.emoji2.text.ChannelHelper contextHolder = new androidx.emoji2.text.ChannelHelper(h, 6);
            new Handler(contextHolder.v.getMainLooper()).postDelayed(new ChannelRefreshTask(contextHolder, 0), 30000L);
        } else {
            // Failure path mirrors the movies one, using the series date key and the serials bar.
            h.prefs.markDateRemoved("date_series");
            h.updateDateView(DateStore.isDateEmpty(h.prefs, "date_series"), "date_series", true);
            h.serialsProgress.setVisibility(View.GONE);
            if (result.equals("3")) {
                Toasty.makeText(h, true, response, 0);
            } else {
                Toast.makeText(h, h.getString(R.string.err_server_not_connected), 0).show();
            }
        }
    }
}
