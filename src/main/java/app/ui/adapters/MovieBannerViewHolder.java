/*
 * Holds the views of one movie-banner row, each found by id once in the constructor so that
 * binding does not search the layout again. ContentAdapter uses it for series banners: the image
 * and poster views receive the same cover image, and the star layout is hidden when the rating is
 * "0".
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.material.ImageHelperView;

import selnetor.binge4k.R;

public final class MovieBannerViewHolder extends RecyclerView.ViewHolder {
    public final View movieCard;
    public final ImageHelperView movieImage;
    public final ImageHelperView homePoster;
    public final TextView titleText;
    public final LinearLayout starLayout;
    public final TextView ratingText;

    public MovieBannerViewHolder(View view) {
        super(view);
        this.movieCard = view.findViewById(R.id.fd_movie_card);
        this.movieImage = (ImageHelperView) view.findViewById(R.id.iv_movie);
        this.homePoster = (ImageHelperView) view.findViewById(R.id.iv_home_post);
        this.titleText = (TextView) view.findViewById(R.id.tv_movie_title);
        this.starLayout = (LinearLayout) view.findViewById(R.id.ll_card_star);
        this.ratingText = (TextView) view.findViewById(R.id.tv_movie_rating);
    }
}
