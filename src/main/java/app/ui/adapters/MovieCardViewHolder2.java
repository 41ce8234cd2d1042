/*
 * Holds a movie card's views and sizes them at creation: one RelativeLayout.LayoutParams of the
 * given width and height is applied to both the card and the poster, so the two match exactly, and
 * the poster center-crops to fill that box. The star row, rating and title are looked up by id
 * once so later binding can fill them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.material.ImageHelperView;

import selnetor.binge4k.R;

public final class MovieCardViewHolder2 extends RecyclerView.ViewHolder {
    public final View card;
    public final ImageHelperView poster;
    public final LinearLayout starLayout;
    public final TextView rating;
    public final TextView movieTitle;


    public MovieCardViewHolder2(View view, int width, int height) {
        super(view);
        card = view.findViewById(R.id.fd_movie_card);
        poster = view.findViewById(R.id.iv_movie);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        poster.setLayoutParams(layoutParams);
        card.setLayoutParams(layoutParams);

        starLayout = view.findViewById(R.id.ll_card_star);
        rating = view.findViewById(R.id.tv_movie_rating);
        movieTitle = view.findViewById(R.id.tv_movie_title);

    }
}
