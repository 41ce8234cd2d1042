/*
 * Category-load listener for VUIActivity whose mode picks the section: 0 drives the movie bar,
 * counter and date_movies, and any other value drives the series ones with date_series. onStart
 * resets that section's counter and bar to 0, shows the loading dialog, overlay and bar, and posts
 * a VUIListenerTask after 20 ms. onAddResult dismisses the dialog. On "1" it starts a
 * VUIProgressRunnable that steps the bar up to 100: mode 0 for movies, mode 5 for series. Both
 * modes share the update-checker callbacks.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.victortech.material.Toasty;

import org.json.JSONObject;

import listeners.CategoryListener;
import store.DateStore;
import updates.UpdateChecker;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.VUIActivity;
import selnetor.binge4k.activity.update.UpdateDialogActivity;

public final class VUIActivityListener implements CategoryListener, UpdateChecker {
    /**
     * Only 0 is matched explicitly, so 1, 4 or any other value all act on the series section.
     */
    public final int mode;
    public final VUIActivity activity;

    public VUIActivityListener(VUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 0: {
                VUIActivity a = activity;
                a.loadingDialog.show();
                a.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                a.movieProgressBar.setVisibility(View.VISIBLE);
                // The reset matters because VUIProgressRunnable only advances while the counter is
                // below 100. A leftover 100 from an earlier load would stop the animation at its
                // first step.
                a.movieProgress = 0;
                a.movieProgressBar.setProgress(0);
                a.movieProgressView.postDelayed(new VUIListenerTask(this,2), 20L);
                break;
            }
            default: {
                VUIActivity a = activity;
                a.loadingDialog.show();
                a.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                a.seriesProgressBar.setVisibility(View.VISIBLE);
                a.seriesProgress = 0;
                a.seriesProgressBar.setProgress(0);
                a.seriesProgressView.postDelayed(new VUIListenerTask(this,4), 20L);
                break;
            }
        }
    }

    @Override
    public void onAddResult(String res, String errorMsg) {
        switch (mode) {
            case 0: {
                VUIActivity a = activity;
                // Both modes return early for a finishing activity, so neither the dialog nor a
                // toast is touched after the screen closes.
                if (a.isFinishing()) return;
                a.loadingDialog.dismiss();
                // "1" is success. On failure, "3" shows errorMsg through Toasty and any other
                // value shows the generic not-connected text.
                if (res.equals("1")) {
                    // Runnable mode 0 only animates the movie bar, so date_movies is recorded once
                    // here, not on every step as runnable mode 3 does.
                    a.movieProgressView.postDelayed(new VUIProgressRunnable(a,0), 10L);
                    a.dateStore.markAdded("date_movies");
                    a.setDateState(DateStore.isDateEmpty(a.dateStore, "date_movies"), "date_movies", false);
                    Toast.makeText(a, a.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                } else {
                    a.dateStore.markRemoved("date_movies");
                    // On failure the date is removed, setDateState receives true, and the bar is
                    // hidden at once instead of stepping.
                    a.setDateState(DateStore.isDateEmpty(a.dateStore, "date_movies"), "date_movies", true);
                    a.movieProgressBar.setVisibility(View.GONE);
                    if (res.equals("3")) Toasty.makeText(a, true, errorMsg, 0);
                    else Toast.makeText(a, a.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                VUIActivity a = activity;
                if (a.isFinishing()) return;
                a.loadingDialog.dismiss();
                if (res.equals("1")) {
                    // Mode 5 falls into the runnable's default branch, the series counterpart of
                    // mode 0, which also leaves date recording to this method.
                    a.seriesProgressView.postDelayed(new VUIProgressRunnable(a, 5), 10L);
                    a.dateStore.markAdded("date_series");
                    a.setDateState(DateStore.isDateEmpty(a.dateStore, "date_series"), "date_series", false);
                    Toast.makeText(a, a.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                } else {
                    a.dateStore.markRemoved("date_series");
                    a.setDateState(DateStore.isDateEmpty(a.dateStore, "date_series"), "date_series", true);
                    a.seriesProgressBar.setVisibility(View.GONE);
                    if (res.equals("3")) Toasty.makeText(a, true, errorMsg, 0);
                    else Toast.makeText(a, a.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onUpdateAvailable(JSONObject info) {
        UpdateDialogActivity.launch(activity, info);
    }

    @Override
    public void onError(String msg) {
        // Update-check errors are logged only; no message is shown.
        Log.e("UpdateDebug", "UpdateChecker.onError: " + msg);
    }
}
