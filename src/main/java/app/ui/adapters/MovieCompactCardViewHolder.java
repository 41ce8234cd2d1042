/*
 * Finds the same five views by the same ids as MovieCardViewHolder. MovieAdapter mode 1 binds
 * SeriesItem cards into it, sizing the card and poster and filling the title and rating on each
 * bind.
 */
package app.ui.adapters;

public final class MovieCompactCardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final android.view.View cardView;

    public final android.widget.TextView ratingText;

    public final android.widget.TextView titleText;

    public final androidx.victortech.material.ImageHelperView posterImage;

    public final android.widget.LinearLayout starLayout;

    public MovieCompactCardViewHolder(android.view.View view) {
        super(view);
        cardView = view.findViewById(selnetor.binge4k.R.id.fd_movie_card);
        posterImage = view.findViewById(selnetor.binge4k.R.id.iv_movie);
        starLayout = view.findViewById(selnetor.binge4k.R.id.ll_card_star);
        ratingText = view.findViewById(selnetor.binge4k.R.id.tv_movie_rating);
        titleText = view.findViewById(selnetor.binge4k.R.id.tv_movie_title);
    }
}
