/*
 * Holds one movie card's views (card, poster, rating and title), found by id once so the bind and
 * delete paths can read them without looking them up again.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.victortech.material.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import selnetor.binge4k.R;

public final class MovieCardHolder extends ViewHolder {
   public final View card;
   public final ImageHelperView poster;
   public final TextView rating;
   public final TextView title;

   public MovieCardHolder(View view) {
      super(view);
      this.card = view.findViewById(R.id.fd_movie_card);
      this.poster = (ImageHelperView)view.findViewById(R.id.iv_movie);
      this.rating = (TextView)view.findViewById(R.id.tv_movie_rating);
      this.title = (TextView)view.findViewById(R.id.tv_movie_title);
   }
}
