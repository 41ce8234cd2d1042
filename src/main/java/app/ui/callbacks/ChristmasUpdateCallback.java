/*
 * Receives progress and result callbacks for ChristmasActivity's movie and series downloads, and
 * for the app update check. Mode 0 drives the movie tile and any other mode the series tile.
 * onStart shows the progress dialog, resets that tile's bar to zero and schedules a DelayedTask
 * tick. onAddResult later dismisses the dialog and either, on status "1", stamps the category date
 * and starts ChristmasProgressRunnable, or on failure clears the date and hides the bar. Both
 * methods use progress fields and handlers owned by the activity, which must exist before these
 * callbacks fire.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.victortech.material.Toasty;

import org.json.JSONObject;

import listeners.CategoryListener;
import tasks.DelayedTask;
import updates.UpdateChecker;
import store.DateStore;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.ChristmasActivity;
import selnetor.binge4k.activity.update.UpdateDialogActivity;

public final class ChristmasUpdateCallback implements CategoryListener, UpdateChecker {
    /**
     * 0 selects movies and every other value selects series, in both onStart and onAddResult.
     */
    public final int mode;
    public final ChristmasActivity activity;

    public ChristmasUpdateCallback(ChristmasActivity christmasActivity, int i) {
        this.mode = i;
        this.activity = christmasActivity;
    }

    @Override // updates.UpdateChecker
    public void onUpdateChecked(JSONObject updateData) {
        // The update JSON is handed straight to UpdateDialogActivity without being inspected here.
        UpdateDialogActivity.launch(this.activity, updateData);
    }

    @Override // updates.UpdateChecker
    public void onError(String error) {
        // Errors are only logged, so a failed check shows nothing to the user.
        Log.e("UpdateDebug", "UpdateChecker.onError: " + error);
    }

    @Override // listeners.CategoryListener
    public final void onStart() {
        switch (this.mode) {
            case 0:
                ChristmasActivity christmasActivity = this.activity;
                christmasActivity.progressDialog.show();
                christmasActivity.findViewById(R.id.vw_movie).setVisibility(0);
                christmasActivity.movieProgress.setVisibility(View.VISIBLE);
                // The tick counter and the bar are reset together, so a repeated download starts
                // from zero rather than from the previous run's value.
                christmasActivity.movieProgressTick = 0;
                christmasActivity.movieProgress.setProgress(0);
                // The first tick is posted 20 ms later on the movie handler; DelayedTask receives
                // this callback and the value 11.
                christmasActivity.movieHandler.postDelayed(new DelayedTask(this, 11), 20L);
                return;
            default:
                ChristmasActivity christmasActivity2 = this.activity;
                christmasActivity2.progressDialog.show();
                christmasActivity2.findViewById(R.id.vw_serials).setVisibility(0);
                christmasActivity2.serialsProgress.setVisibility(View.VISIBLE);
                christmasActivity2.serialsProgressTick = 0;
                christmasActivity2.serialsProgress.setProgress(0);
                christmasActivity2.serialsHandler.postDelayed(new DelayedTask(this, 13), 20L);
                return;
        }
    }

    @Override // listeners.CategoryListener
    public final void onAddResult(String status, String message) {
        switch (this.mode) {
            case 0:
                ChristmasActivity christmasActivity = this.activity;
                // A result can arrive after the user has left, so a finishing activity's dialog
                // and views are not touched.
                if (christmasActivity.isFinishing()) {
                    return;
                }
                christmasActivity.progressDialog.dismiss();
                // On status "1" the date key is written before updateCategoryView, so
                // DateStore.isDateEmpty reads the fresh value.
                if (status.equals("1")) {
                    // ChristmasProgressRunnable gets mode 0 for the movie bar; the series branch
                    // passes 5.
                    christmasActivity.movieHandler.postDelayed(new ChristmasProgressRunnable(christmasActivity, 0), 10L);
                    christmasActivity.prefHelper.setDate("date_movies");
                    christmasActivity.updateCategoryView(DateStore.isDateEmpty(christmasActivity.prefHelper, "date_movies"), "date_movies", Boolean.FALSE);
                    Toast.makeText(christmasActivity, christmasActivity.getString(R.string.added_success), 0).show();
                    return;
                }
                // Any other status removes the date before isDateEmpty is read, and passes TRUE to
                // updateCategoryView where success passes FALSE.
                christmasActivity.prefHelper.removeDate("date_movies");
                christmasActivity.updateCategoryView(DateStore.isDateEmpty(christmasActivity.prefHelper, "date_movies"), "date_movies", Boolean.TRUE);
                christmasActivity.movieProgress.setVisibility(View.GONE);
                // Status "3" shows the message argument as given; every other failure shows the
                // generic not-connected text.
                if (status.equals("3")) {
                    Toasty.makeText(christmasActivity, Boolean.TRUE, message, 0);
                    return;
                } else {
                    Toast.makeText(christmasActivity, christmasActivity.getString(R.string.err_server_not_connected), 0).show();
                    return;
                }
            default:
                ChristmasActivity christmasActivity2 = this.activity;
                if (christmasActivity2.isFinishing()) {
                    return;
                }
                christmasActivity2.progressDialog.dismiss();
                // Same sequence as the movie branch, using the series date key, handler, bar and
                // runnable mode.
                if (status.equals("1")) {
                    christmasActivity2.serialsHandler.postDelayed(new ChristmasProgressRunnable(christmasActivity2, 5), 10L);
                    christmasActivity2.prefHelper.setDate("date_series");
                    christmasActivity2.updateCategoryView(DateStore.isDateEmpty(christmasActivity2.prefHelper, "date_series"), "date_series", Boolean.FALSE);
                    Toast.makeText(christmasActivity2, christmasActivity2.getString(R.string.added_success), 0).show();
                    return;
                }
                christmasActivity2.prefHelper.removeDate("date_series");
                christmasActivity2.updateCategoryView(DateStore.isDateEmpty(christmasActivity2.prefHelper, "date_series"), "date_series", Boolean.TRUE);
                christmasActivity2.serialsProgress.setVisibility(View.GONE);
                if (status.equals("3")) {
                    Toasty.makeText(christmasActivity2, Boolean.TRUE, message, 0);
                    return;
                } else {
                    Toast.makeText(christmasActivity2, christmasActivity2.getString(R.string.err_server_not_connected), 0).show();
                    return;
                }
        }
    }
}
