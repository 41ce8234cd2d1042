/*
 * RecyclerView adapter that shows DownloadItem titles and posters on cards of one fixed size. The
 * card size and whether the device is a TV box are worked out once in the constructor and reused
 * on every bind. Posters load through Picasso, and an empty poster value or an exception while
 * building the request falls back to a local placeholder drawable. A long click goes to an
 * ItemLongClickListener with the item, and a click goes to a DispatchClickListener with code 14
 * and the holder.
 */
package app.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.victortech.material.ImageHelperView;
import androidx.victortech.utils.DeviceUtils;

import store.DateStore;
import app.callback.CallbackDispatcher;
import app.channels.FavoritesDatabase;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.listeners.DispatchClickListener;
import app.models.DownloadItem;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.util.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import selnetor.binge4k.R;

public final class MovieCardAdapter extends Adapter {

    public final Context context;
    public final List items;

    public final FavoritesDatabase favoritesDatabase;

    public final CallbackDispatcher callbackDispatcher;

    /**
     * Column width for 6 columns from DeviceUtils.getColumnWidth; cardHeight is this times 1.15,
     * truncated to int. Example: a width of 200 gives a height of 230.
     */
    public final int cardWidth;

    public final int cardHeight;

    /**
     * Read once here, so each bind picks the image size without querying the device again.
     */
    public final Boolean isTvBox;

    public MovieCardAdapter(Context context, ArrayList arrayList, CallbackDispatcher callbackDispatcher) {
        this.context = context;
        this.items = arrayList;
        this.callbackDispatcher = callbackDispatcher;
        this.favoritesDatabase = new FavoritesDatabase(context);
        this.cardWidth = DeviceUtils.getColumnWidth(context, 6, 0);
        this.cardHeight = (int) (this.cardWidth * 1.15d);
        this.isTvBox = DeviceUtils.isTvBox(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The item id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        RequestCreator request;
        MovieCardHolder movieCardHolder = (MovieCardHolder) holder;
        Boolean isTv = this.isTvBox;
        DownloadItem movie = (DownloadItem) this.items.get(position);
        movieCardHolder.title.setText(movie.title);
        // The rating is hidden on every bind (8 is View.GONE).
        movieCardHolder.rating.setVisibility(8);
        ImageHelperView imageHelperView = movieCardHolder.poster;
        imageHelperView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = this.cardWidth;
        int height = this.cardHeight;
        // The poster and the card get fresh RelativeLayout params of the precomputed size on each
        // bind, so every card keeps the same size whatever the layout file says.
        imageHelperView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        View view = movieCardHolder.card;
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        try {
            String str = movie.poster;
            // A null or empty poster shows the placeholder drawable and starts no network load.
            if (str == null || str.isEmpty()) {
                imageHelperView.setImageResource(R.drawable.bg_card_item_load);
            } else {
                request = Picasso.get().load(str);
                // TV boxes load the image at card size, other devices at a fixed size
                request.resize(Boolean.TRUE.equals(isTv) ? width : 250, Boolean.TRUE.equals(isTv) ? height : 350);
                // Non-TV devices decode at 250 by 350 and are then cropped, which keeps the bitmap
                // size independent of the card size.
                request.centerCrop();
                request.placeholder(R.color.bg_color_load);
                request.error(R.color.bg_color_load);
                // No Picasso callback is passed; a failed download shows the error color set above
                // instead of reaching the catch block.
                request.into(imageHelperView, null);
            }
        } catch (Exception e) {
            Random random = Constants.random;
            Log.w("MovieCardAdapter", "Poster load failed", e);
            // Covers only exceptions thrown while building or starting the request; the row then
            // shows the placeholder drawable.
            imageHelperView.setImageResource(R.drawable.bg_card_item_load);
        }
        // The long-click listener gets the item directly, while the click listener below gets the
        // holder.
        view.setOnLongClickListener(new ItemLongClickListener(this, movieCardHolder, movie));
        view.setOnClickListener(new DispatchClickListener(14, this, movieCardHolder));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MovieCardHolder(DateStore.inflate(viewGroup, R.layout.row_list_movie, viewGroup, false));
    }
}
