/*
 * Handles the series-category load on BlackPantherActivity and forwards update-checker events.
 * onStart shows the loading dialog and the series overlay, resets the shared progressValue and
 * progress bar to 0, and posts a DelayedTask after 20 ms. onAddResult later dismisses the dialog
 * and then either posts a DelayedStepTask and records date_series, or clears that date and shows
 * an error. Both methods write the same activity fields, so onStart has to run before onAddResult
 * for the bar to restart from 0.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.victortech.material.Toasty;

import org.json.JSONObject;

import listeners.CategoryListener;
import store.DateStore;
import tasks.DelayedTask;
import updates.UpdateChecker;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.BlackPantherActivity;
import selnetor.binge4k.activity.update.UpdateDialogActivity;

public final class BlackPantherAddListener implements CategoryListener, UpdateChecker {
    public final BlackPantherActivity activity;

    public BlackPantherAddListener(BlackPantherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        BlackPantherActivity a = activity;
        a.loadingDialog.show();
        a.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
        a.progressBar.setVisibility(View.VISIBLE);
        a.progressValue = 0;
        a.progressBar.setProgress(0);
        a.progressView.postDelayed(new DelayedTask(this, 9), 20L);
    }

    @Override
    public void onAddResult(String res, String errorMsg) {
        BlackPantherActivity a = activity;
        // A finishing activity gets no updates, so no dialog or toast is touched after the screen
        // starts closing.
        if (a.isFinishing()) return;
        a.loadingDialog.dismiss();
        // res is compared as a string. "1" takes the success path. On failure, "3" shows the
        // server's errorMsg through Toasty and any other value shows the generic not-connected
        // text. A null res would throw NullPointerException here.
        if (res.equals("1")) {
            a.progressView.postDelayed(new DelayedStepTask(a, 5), 10L);
            a.dateStore.markAdded("date_series");
            a.setDateState(DateStore.isDateEmpty(a.dateStore, "date_series"), "date_series", false);
            Toast.makeText(a, a.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
        } else {
            a.dateStore.markRemoved("date_series");
            // On failure the stored date is removed, setDateState gets true as its last argument,
            // and the bar is hidden at once instead of being stepped.
            a.setDateState(DateStore.isDateEmpty(a.dateStore, "date_series"), "date_series", true);
            a.progressBar.setVisibility(View.GONE);
            if (res.equals("3")) Toasty.makeText(a, true, errorMsg, 0);
            else Toast.makeText(a, a.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateAvailable(JSONObject info) {
        UpdateDialogActivity.launch(activity, info);
    }

    @Override
    public void onError(String message) {
        // Update-check errors are only logged; the user sees nothing.
        Log.e("UpdateDebug", "UpdateChecker.onError: " + message);
    }
}
