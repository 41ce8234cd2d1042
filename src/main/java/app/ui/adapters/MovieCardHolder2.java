/*
 * Holder for a movie card that looks up the card, poster, rating, title and star layout views and
 * gives the poster and card a fixed size when created. Because the size is set only here, a
 * recycled holder keeps the width and height it was created with, and binding need not resize it.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.victortech.material.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import selnetor.binge4k.R;

public final class MovieCardHolder2 extends ViewHolder {

    public final View card;

    public final ImageHelperView poster;
    public final TextView title;
    public final TextView rating;
    public final LinearLayout starLayout;

    public MovieCardHolder2(View view, int width, int height) {
        super(view);
        this.starLayout = (LinearLayout) view.findViewById(R.id.ll_card_star);
        this.card = view.findViewById(R.id.fd_movie_card);
        this.poster = (ImageHelperView) view.findViewById(R.id.iv_movie);
        // One params object is shared by the poster and the card, so changing its width or height
        // later changes both views.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        ImageHelperView imageHelperView = this.poster;
        imageHelperView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageHelperView.setLayoutParams(layoutParams);
        this.card.setLayoutParams(layoutParams);
        this.rating = (TextView) view.findViewById(R.id.tv_movie_rating);
        this.title = (TextView) view.findViewById(R.id.tv_movie_title);
    }
}
