/*
 * Caches the views of one row_list_episodes row, found by id once per inflated row.
 * EpisodesAdapter fills them on bind, and ItemLongClickListener2 keeps the holder so it can read
 * the binding position when a long press happens.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selnetor.binge4k.R;

public final class EpisodeViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView title;
    public final RatingBar ratingBar;
    public final TextView duration;
    public final TextView plot;
    public final RelativeLayout container;
    /**
     * EpisodesAdapter shows this bar only for a positive stored seek position and uses that
     * position directly as the progress value.
     */
    public final ProgressBar progressBar;
    /**
     * The player's episode list row (row_player_epi) has other views; MultiTypeAdapter assigns
     * them here after construction.
     */
    public ImageView logo;
    public TextView number;
    public TextView name;
    public LinearLayout layout;

    public EpisodeViewHolder(View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.iv_episodes);
        this.title = (TextView) view.findViewById(R.id.tv_episodes);
        this.ratingBar = (RatingBar) view.findViewById(R.id.rb_episodes_list);
        this.duration = (TextView) view.findViewById(R.id.tv_duration);
        this.plot = (TextView) view.findViewById(R.id.tv_plot);
        this.container = (RelativeLayout) view.findViewById(R.id.rl_episodes);
        this.progressBar = (ProgressBar) view.findViewById(R.id.pr_episodes);
    }
}
