/*
 * Loads the stored radio stations on a background thread, then shows them on the radio screen. The
 * list lives in activity.stations, which doInBackground refills and onPostExecute reads to build
 * the adapter.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.callback.CallbackDispatcher;
import app.media.AppDataHelper;
import app.ui.adapters.RadioListAdapter;
import tasks.AsyncTask2;

import selnetor.binge4k.activity.RadioActivity;

/**
 * The radio screen's stations: the stored live streams of type radio_streams fill the screen's
 * list, shown as cards whose tap plays the station.
 */
public final class RadioLoader extends AsyncTask2 {
    public final RadioActivity activity;

    public RadioLoader(RadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.progressDialog.show();
    }

    @Override
    public final Object doInBackground(Object param) {
        try {
            // Cleared before the read, so a failing read leaves the list empty rather than holding
            // the previous stations.
            activity.stations.clear();
            activity.stations.addAll(new AppDataHelper(activity, 17).getRadioChannels());
            return "1";
        } catch (Exception e) {
            Log.e("RadioLoader", "Failed to read radio channels", e);
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        if ("0".equals(result)) {
            Toast.makeText(activity, "Could not load radio stations", Toast.LENGTH_SHORT).show();
        }
        // With no stations no adapter is set. updateEmptyState runs either way, so the screen can
        // show its empty view.
        if (!activity.stations.isEmpty()) {
            activity.recyclerView.setAdapter(new RadioListAdapter(activity, activity.stations, new CallbackDispatcher(activity, 23)));
        }
        activity.updateEmptyState();
    }
}
