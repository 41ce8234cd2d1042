/*
 * Holder for a season row that looks up the season name text and the RelativeLayout around it once
 * at creation, so each bind reuses those two views instead of searching again.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import selnetor.binge4k.R;

public final class SeasonHolder extends ViewHolder {

    public final TextView seasonName;

    public final RelativeLayout seasonLayout;

    public SeasonHolder(View view) {
        super(view);
        this.seasonName = (TextView) view.findViewById(R.id.tv_season_name);
        this.seasonLayout = (RelativeLayout) view.findViewById(R.id.rl_season);
    }
}
