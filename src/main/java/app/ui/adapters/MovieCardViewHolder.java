/*
 * Caches the views of one movie card from row_list_movie: the card container, poster, star row
 * with its rating text, and title. MovieAdapter mode 0 resizes cardView and posterImage and
 * toggles starLayout on each bind, so each id must exist in the inflated layout.
 */
package app.ui.adapters;

public final class MovieCardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final android.view.View cardView;

    public final android.widget.TextView ratingText;

    public final android.widget.TextView titleText;

    public final androidx.victortech.material.ImageHelperView posterImage;

    public final android.widget.LinearLayout starLayout;

    public MovieCardViewHolder(android.view.View view) {
        super(view);
        cardView = view.findViewById(selnetor.binge4k.R.id.fd_movie_card);
        posterImage = view.findViewById(selnetor.binge4k.R.id.iv_movie);
        starLayout = view.findViewById(selnetor.binge4k.R.id.ll_card_star);
        ratingText = view.findViewById(selnetor.binge4k.R.id.tv_movie_rating);
        titleText = view.findViewById(selnetor.binge4k.R.id.tv_movie_title);
    }
}
