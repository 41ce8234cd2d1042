/*
 * Filters the catch-up activity's listing to one day on a background thread, then swaps the result
 * into the shown programmes. doInBackground fills found off the main thread. onPostExecute then
 * copies it into activity.programs, so that list and the views change only on the main thread.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.Date;

import java.text.SimpleDateFormat;
import java.util.Locale;

import adapters.CatchUpAdapter;
import app.models.CatchUpEntry;
import app.models.DateTab;
import tasks.AsyncTask2;

import selnetor.binge4k.activity.CatchUpEpgActivity;

/**
 * The catch-up programmes of one day: the entries of the channel's listing whose start falls on
 * the tab's day (seasonId, yyyy-MM-dd) replace the shown programmes.
 */
public final class EpgLoadTask extends AsyncTask2 {
    public final CatchUpEpgActivity activity;
    public final DateTab tab;
    private final ArrayList<CatchUpEntry> found = new ArrayList<>();

    public EpgLoadTask(CatchUpEpgActivity activity, DateTab tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public final void onPreExecute() {
        if (!activity.isFinishing()) {
            activity.progressDialog.show();
        }
    }

    @Override
    public final Object doInBackground(Object param) {
        // Formats in the default locale and time zone, so an entry's day is its local day,
        // compared as text with tab.seasonId.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            for (Object item : activity.entries) {
                CatchUpEntry entry = (CatchUpEntry) item;
                Date start;
                try {
                    start = activity.dateParser.parse(entry.start);
                } catch (Exception e) {
                    continue;
                }
                if (start != null && day.format(start).equals(tab.seasonId)) {
                    found.add(entry);
                }
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.progressDialog.dismiss();
        activity.programs.clear();
        activity.programs.addAll(found);
        // With no programmes that day the list is hidden, and the adapter set earlier is not
        // replaced.
        if (activity.programs.isEmpty()) {
            activity.showEpgList(false);
            return;
        }
        activity.recyclerView.setAdapter(new CatchUpAdapter(activity.programs, new CatchUpEpgHolder(activity)));
        activity.showEpgList(true);
    }
}
