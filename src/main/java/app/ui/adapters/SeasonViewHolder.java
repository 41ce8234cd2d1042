/*
 * Holds a season row's name text and row layout, found once at construction. name and layout alias
 * seasonName and seasonRow, so a change through either field touches the same view.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selnetor.binge4k.R;

public final class SeasonViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView seasonName;
    public final RelativeLayout seasonRow;
    // The same two views under the names the season list binds them by.
    public final TextView name;
    public final RelativeLayout layout;

    public SeasonViewHolder(View view) {
        super(view);
        this.seasonName = (TextView) view.findViewById(R.id.tv_season_name);
        this.seasonRow = (RelativeLayout) view.findViewById(R.id.rl_season);
        this.name = this.seasonName;
        this.layout = this.seasonRow;
    }
}
