/*
 * Fills a RecyclerView with one row per catch-up entry. RecyclerView asks getItemCount for the
 * size and onCreateViewHolder for fresh rows, then has onBindViewHolder put an entry's title, time
 * span and tap listener into a row. The listener is given this adapter and the row's holder.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.utils.EncrypterUtils;

import java.util.List;

import app.listeners.CatchUpEpgHolder;
import app.listeners.DispatchClickListener;
import app.models.CatchUpEntry;
import selnetor.binge4k.R;

/**
 * The past programmes of the selected day. A tap (DispatchClickListener kind 8) plays the
 * programme at that position through the screen in holder.
 */
public final class CatchUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every element must be a CatchUpEntry, since onBindViewHolder casts each one it binds.
     */
    public final List entries;
    public final CatchUpEpgHolder holder;

    public CatchUpAdapter(List entries, CatchUpEpgHolder holder) {
        this.entries = entries;
        this.holder = holder;
    }

    @Override
    public final int getItemCount() {
        return this.entries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder makes only CatchUpViewHolder rows.
        CatchUpViewHolder catchUpHolder = (CatchUpViewHolder) viewHolder;
        CatchUpEntry entry = (CatchUpEntry) this.entries.get(position);
        // Titles arrive Base64-encoded from the listing.
        catchUpHolder.title.setText(EncrypterUtils.decodeBase64(entry.encodedName));
        // Start and end are joined as given; for example, "20:00" and "21:00" show as "20:00 -
        // 21:00".
        catchUpHolder.time.setText(entry.startTime + " - " + entry.endTime);
        // Set on every bind, replacing the listener a recycled row still carried from its previous
        // entry.
        catchUpHolder.layout.setOnClickListener(new DispatchClickListener(8, this, catchUpHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        return new CatchUpViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_catch_up_epg, parent, false));
    }
}
