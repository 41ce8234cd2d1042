/*
 * Binds one of four kinds of grid rows for a RecyclerView, fixed per instance by the constructor
 * used: movie cards from StreamItem, series banners from SeriesItem, and two icon-and-title rows
 * from SettingItem that differ in layout and click code. Each constructor sets the list, a
 * callback object and the cell width and height. onCreateViewHolder and onBindViewHolder both
 * switch on the same final viewType field, so the holder created for a row is the one the bind
 * step casts to. Card images load through Picasso with a placeholder drawable, and each bind
 * attaches a fresh click listener that refers back to this adapter.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.material.ImageHelperView;
import androidx.victortech.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import store.DateStore;
import app.ui.callbacks.BitmapColorCallback;
import app.listeners.DispatchClickListener;
import app.listeners.ItemClickHandler;
import app.models.SeriesItem;
import models.SettingItem;
import app.models.StreamItem;
import app.util.Constants;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.SettingActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ContentAdapter extends RecyclerView.Adapter {
    /**
     * Holds IndexedAdapterPair for viewTypes 0 and 1, CallbackHub for 2 and ItemClickHandler for
     * 3, so any reader must cast according to viewType.
     */
    public final Object callback;
    public final List items;
    /**
     * Cell size set once by the constructor and applied through LayoutParams to every bound row.
     */
    public final int itemWidth;
    public final int itemHeight;
    /** Selects which row layout and binding this adapter instance uses. */
    public final int viewType;

    /**
     * Series-banner adapter (viewType 1) over SeriesItem entries with stable ids; apart from
     * viewType it sizes cells exactly like the movie constructor.
     */
    public ContentAdapter(Context context, ArrayList arrayList, IndexedAdapterPair indexedAdapterPair, byte b) {
        this.viewType = 1;
        this.items = arrayList;
        this.callback = indexedAdapterPair;
        int columnWidth = DeviceUtils.getColumnWidth(context, 2, 0);
        this.itemWidth = columnWidth;
        // Height is a third of the width, truncated: a width of 500 gives 166, which bind then
        // scales by 1.1 to 182 for the card.
        this.itemHeight = columnWidth / 3;
        // Stable ids pair with getItemId returning the position for this type.
        setHasStableIds(true);
    }

    /**
     * Settings adapter (viewType 3) over SettingItem rows; it passes 4 rather than the 2 the card
     * adapters pass to getColumnWidth.
     */
    public ContentAdapter(SettingActivity settingActivity, ArrayList arrayList, ItemClickHandler settingsCallback) {
        this.viewType = 3;
        this.items = arrayList;
        this.callback = settingsCallback;
        int columnWidth = DeviceUtils.getColumnWidth(settingActivity, 4, 0);
        this.itemWidth = columnWidth;
        // Height is 60% of the width, truncated: 250 gives 150, and 251 also gives 150 from 150.6.
        this.itemHeight = (int) (columnWidth * 0.6d);
    }

    /**
     * Menu adapter (viewType 2) over SettingItem rows; it does not enable stable ids.
     */
    public ContentAdapter(Context context, ArrayList arrayList, CallbackHub callbackHub) {
        this.viewType = 2;
        this.items = arrayList;
        this.callback = callbackHub;
        int columnWidth = DeviceUtils.getColumnWidth(context, 4, 0);
        this.itemWidth = columnWidth;
        this.itemHeight = columnWidth / 3;
    }

    /**
     * Movie-card adapter (viewType 0) over StreamItem entries.
     */
    public ContentAdapter(Context context, ArrayList arrayList, IndexedAdapterPair indexedAdapterPair) {
        this.viewType = 0;
        this.items = arrayList;
        this.callback = indexedAdapterPair;
        int columnWidth = DeviceUtils.getColumnWidth(context, 2, 0);
        this.itemWidth = columnWidth;
        this.itemHeight = columnWidth / 3;
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size; the ArrayList casts for types 2 and 3 do not change
        // the count.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids for the two card types, matching setHasStableIds(true) in their
        // constructors; menu and settings rows get RecyclerView's default NO_ID.
        switch (this.viewType) {
            case 0:
                return position;
            case 1:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The casts below must match both onCreateViewHolder and the list contents for this
        // viewType: MovieItem for 0, SeriesItem for 1, and MenuEntry for 2 and 3. A mismatch
        // throws ClassCastException.
        int type = this.viewType;
        List list = this.items;
        int width = this.itemWidth;
        int height = this.itemHeight;
        switch (type) {
            case 0:
                MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
                StreamItem movieItem = (StreamItem) list.get(i);
                ImageHelperView movieImage = movieViewHolder.movieImage;
                ImageHelperView homePoster = movieViewHolder.homePoster;
                // Image and card both become width by 1.1 times height, so 500 by 166 becomes 500
                // by 182.
                movieImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                movieViewHolder.movieImage.setLayoutParams(new RelativeLayout.LayoutParams(width, (int) (height * 1.1d)));
                movieViewHolder.card.setLayoutParams(new RelativeLayout.LayoutParams(width, (int) (height * 1.1d)));
                movieViewHolder.titleText.setText(movieItem.name);
                String rating = movieItem.rating;
                // Only a rating of exactly "0" hides the stars: "7.5" is shown, and an empty
                // string shows the stars with blank text. The rating must be non-null, since this
                // check runs outside the try.
                if (rating.isEmpty() || !rating.equals("0")) {
                    movieViewHolder.ratingText.setText(rating);
                    movieViewHolder.starsLayout.setVisibility(View.VISIBLE);
                } else {
                    movieViewHolder.starsLayout.setVisibility(View.GONE);
                }
                try {
                    String imageUrl = movieItem.icon;
                    // With no URL, both image views get the placeholder directly and no Picasso
                    // request is made.
                    if (imageUrl == null || imageUrl.isEmpty()) {
                        movieImage.setImageResource(R.drawable.placeholder_vertical);
                        homePoster.setImageResource(R.drawable.placeholder_vertical);
                    } else {
                        // The same URL is loaded three times: into the main image, into the poster
                        // view, and as a small bitmap handed to a BitmapColorCallback target along
                        // with the holder.
                        RequestCreator movieRequest = Picasso.get().load(imageUrl);
                        movieRequest.placeholder(R.drawable.placeholder_vertical);
                        movieRequest.error(R.drawable.placeholder_vertical);
                        movieRequest.into(movieImage, null);
                        RequestCreator posterRequest = Picasso.get().load(imageUrl);
                        posterRequest.placeholder(R.drawable.placeholder_vertical);
                        posterRequest.error(R.drawable.placeholder_vertical);
                        posterRequest.into(homePoster, null);
                        RequestCreator colorRequest = Picasso.get().load(imageUrl);
                        colorRequest.centerCrop();
                        // centerCrop only takes effect with a target size, which resize supplies
                        // here.
                        colorRequest.resize(100, 100);
                        colorRequest.into(new BitmapColorCallback(movieViewHolder, 1));
                    }
                } catch (Exception e) {
                    // Any exception from image loading is dropped, and binding goes on to attach
                    // the click listener.
                    Random random = Constants.random;
                }
                // A new listener is set on every bind because holders are recycled across
                // positions; movie cards build it with 6, series banners with 7.
                movieViewHolder.card.setOnClickListener(new DispatchClickListener(6, this, movieViewHolder));
                return;
            case 1:
                // Same layout and steps as movie cards, except that the image comes from the
                // SeriesItem cover field and 2 is passed to BitmapColorCallback.
                MovieBannerViewHolder movieBannerViewHolder = (MovieBannerViewHolder) holder;
                SeriesItem series = (SeriesItem) list.get(i);
                ImageHelperView bannerImage = movieBannerViewHolder.movieImage;
                ImageHelperView bannerPoster = movieBannerViewHolder.homePoster;
                bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                movieBannerViewHolder.movieImage.setLayoutParams(new RelativeLayout.LayoutParams(width, (int) (height * 1.1d)));
                movieBannerViewHolder.movieCard.setLayoutParams(new RelativeLayout.LayoutParams(width, (int) (height * 1.1d)));
                movieBannerViewHolder.titleText.setText(series.name);
                String channelRating = series.rating;
                if (channelRating.isEmpty() || !channelRating.equals("0")) {
                    movieBannerViewHolder.ratingText.setText(channelRating);
                    movieBannerViewHolder.starLayout.setVisibility(View.VISIBLE);
                } else {
                    // 8 is the value of View.GONE.
                    movieBannerViewHolder.starLayout.setVisibility(8);
                }
                try {
                    String channelImageUrl = series.cover;
                    if (channelImageUrl == null || channelImageUrl.isEmpty()) {
                        bannerImage.setImageResource(R.drawable.placeholder_vertical);
                        bannerPoster.setImageResource(R.drawable.placeholder_vertical);
                    } else {
                        RequestCreator bannerRequest = Picasso.get().load(channelImageUrl);
                        bannerRequest.placeholder(R.drawable.placeholder_vertical);
                        bannerRequest.error(R.drawable.placeholder_vertical);
                        bannerRequest.into(bannerImage, null);
                        RequestCreator bannerPosterRequest = Picasso.get().load(channelImageUrl);
                        bannerPosterRequest.placeholder(R.drawable.placeholder_vertical);
                        bannerPosterRequest.error(R.drawable.placeholder_vertical);
                        bannerPosterRequest.into(bannerPoster, null);
                        RequestCreator bannerColorRequest = Picasso.get().load(channelImageUrl);
                        bannerColorRequest.centerCrop();
                        bannerColorRequest.resize(100, 100);
                        bannerColorRequest.into(new BitmapColorCallback(movieBannerViewHolder, 2));
                    }
                } catch (Exception e) {
                    Random random = Constants.random;
                }
                movieBannerViewHolder.movieCard.setOnClickListener(new DispatchClickListener(7, this, movieBannerViewHolder));
                return;
            case 2:
                IconRowViewHolder iconRowViewHolder = (IconRowViewHolder) holder;
                SettingItem menuEntry = (SettingItem) ((ArrayList) list).get(i);
                iconRowViewHolder.title.setText(menuEntry.title);
                // Menu and settings rows use the cell size as is, without the 1.1 factor.
                iconRowViewHolder.container.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                try {
                    // Failures here are dropped, so the row still gets its click listener.
                    iconRowViewHolder.icon.setImageResource(menuEntry.iconRes);
                } catch (Exception e) {
                    Random random = Constants.random;
                }
                // The listener captures position i at bind time, so after the list changes the
                // adapter must be notified for rows to be rebound; menu rows pass 1 and settings
                // rows 2.
                iconRowViewHolder.container.setOnClickListener(new ActionClickListener2(this, menuEntry, i, 1));
                return;
            default:
                PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) holder;
                SettingItem settingEntry = (SettingItem) ((ArrayList) list).get(i);
                placeholderViewHolder.titleText.setText(settingEntry.title);
                placeholderViewHolder.rowLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                try {
                    placeholderViewHolder.iconImage.setImageResource(settingEntry.iconRes);
                } catch (Exception e) {
                    Random random = Constants.random;
                }
                placeholderViewHolder.rowLayout.setOnClickListener(new ActionClickListener2(this, settingEntry, i, 2));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Switches on this adapter's own field rather than the viewType argument; getItemViewType
        // is not overridden, so RecyclerView passes 0 anyway.
        switch (this.viewType) {
            case 0:
                return new MovieViewHolder(DateStore.inflate(viewGroup, R.layout.row_list_movie_banner, viewGroup, false));
            case 1:
                // Both card types inflate the same banner layout and differ only in the holder
                // class that finds the views.
                return new MovieBannerViewHolder(DateStore.inflate(viewGroup, R.layout.row_list_movie_banner, viewGroup, false));
            case 2:
                View menuView = DateStore.inflate(viewGroup, R.layout.row_list_menu, viewGroup, false);
                IconRowViewHolder iconRowViewHolder = new IconRowViewHolder(menuView);
                // These holders get their views assigned here, after construction; both layouts
                // use the same three ids.
                iconRowViewHolder.container = (RelativeLayout) menuView.findViewById(R.id.rl_setting);
                iconRowViewHolder.title = (TextView) menuView.findViewById(R.id.tv_setting);
                iconRowViewHolder.icon = (ImageView) menuView.findViewById(R.id.iv_setting);
                return iconRowViewHolder;
            default:
                View settingView = DateStore.inflate(viewGroup, R.layout.row_list_setting, viewGroup, false);
                PlaceholderViewHolder placeholderViewHolder = new PlaceholderViewHolder(settingView);
                placeholderViewHolder.rowLayout = (RelativeLayout) settingView.findViewById(R.id.rl_setting);
                placeholderViewHolder.titleText = (TextView) settingView.findViewById(R.id.tv_setting);
                placeholderViewHolder.iconImage = (ImageView) settingView.findViewById(R.id.iv_setting);
                return placeholderViewHolder;
        }
    }
}
