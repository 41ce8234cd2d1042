/*
 * Holds the views of one EPG row, found by id once in the constructor, so binding code can set the
 * title, date, active and none labels and the full-row layout directly.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import selnetor.binge4k.R;

public final class EpgHolder extends ViewHolder {
    public final TextView activeLabel;
    public final TextView date;
    public final TextView noneLabel;
    public final RelativeLayout epgLayout;
    public final TextView title;

    public EpgHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.tv_epg_title);
        this.date = view.findViewById(R.id.tv_epg_date);
        this.activeLabel = view.findViewById(R.id.tv_active);
        this.noneLabel = view.findViewById(R.id.tv_none);
        this.epgLayout = view.findViewById(R.id.rl_tab_epg_full);
    }
}
