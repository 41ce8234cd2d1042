package adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import selnetor.binge4k.R;

/**
 * One past programme row: the clickable row, the programme title and its time span.
 */
public final class CatchUpViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout layout;
    public final TextView title;
    public final TextView time;

    public CatchUpViewHolder(View view) {
        super(view);
        this.layout = view.findViewById(R.id.ll_catch_up_epg);
        this.title = view.findViewById(R.id.tv_catch_up_epg_title);
        this.time = view.findViewById(R.id.tv_catch_up_epg_time);
    }
}
