/*
 * Holds a movie card's poster, title and star row, found once by id. FocusChangeListener clears
 * the title's selected state when the card loses focus, and EnterKeyListener turns centre and
 * Enter key-downs into clicks on its itemView.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.victortech.material.ImageHelperView;

import selnetor.binge4k.R;

public final class MovieViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageHelperView poster;
    public final TextView title;
    public final LinearLayout starRow;

    public MovieViewHolder2(View view) {
        super(view);
        this.poster = (ImageHelperView) view.findViewById(R.id.iv_movie);
        this.title = (TextView) view.findViewById(R.id.tv_movie_title);
        this.starRow = (LinearLayout) view.findViewById(R.id.ll_card_star);
    }
}
