/*
 * Caches the six views of a movie card row: the card, two image views, the title, the star layout
 * and the rating text. Each view is looked up by id once in the constructor and kept in a final
 * field.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.victortech.material.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import selnetor.binge4k.R;

public final class MovieViewHolder extends ViewHolder {

    /**
     * The card field is typed as a plain View, so only View methods can be called on it without a
     * cast.
     */
    public final View card;
    public final ImageHelperView movieImage;
    public final ImageHelperView homePoster;
    public final TextView titleText;
    public final LinearLayout starsLayout;
    public final TextView ratingText;

    public MovieViewHolder(View itemView) {
        super(itemView);
        card = itemView.findViewById(R.id.fd_movie_card);
        movieImage = itemView.findViewById(R.id.iv_movie);
        homePoster = itemView.findViewById(R.id.iv_home_post);
        titleText = itemView.findViewById(R.id.tv_movie_title);
        starsLayout = itemView.findViewById(R.id.ll_card_star);
        ratingText = itemView.findViewById(R.id.tv_movie_rating);
    }
}
