/*
 * Lays out movie and series poster cards in a grid, sizing each card from a column width computed
 * for the device. Every constructor reads the card-title preference and computes columnWidth and
 * cardHeight once. onCreateViewHolder and onBindViewHolder then switch on viewType, so an instance
 * produces one holder type for its whole life. Each bind sets the title, the rating star row and
 * the poster through Picasso, then attaches a DispatchClickListener built with a code specific to
 * the mode.
 */
package app.ui.adapters;

import android.view.View;

/**
 * Four card modes, fixed by the constructor: 0 shows MovieItem, 1 shows SeriesItem, 2 shows
 * MovieItem through MovieCardViewHolder2, and 3 shows SeriesItem through MovieCardHolder2. All of
 * them inflate row_list_movie.
 */
public final class MovieAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Card height in pixels, derived from columnWidth: 1.5 times it in modes 0 and 1 and 1.15
     * times it in modes 2 and 3, truncated to int. Example: a width of 200 gives 300 or 230.
     */
    public final int cardHeight;

    /**
     * Width given to every card and poster, from DeviceUtils.getColumnWidth with 8 columns, or 7
     * in modes 2 and 3 when the device is not a TV box.
     */
    public final int columnWidth;

    /**
     * Click target stored as Object; its type depends on the constructor: CarouselAdapterPair for
     * modes 0 and 1, OnItemClickListener for mode 2 and IndexSelectionListener for mode 3.
     */
    public final java.lang.Object listener;

    public final java.util.List items;

    /**
     * The ui_card_title preference, read once and defaulting to true when the key is absent, so
     * later preference changes do not reach an existing adapter.
     */
    public final java.lang.Boolean showTitles;

    public final int viewType;

    public MovieAdapter(android.content.Context context, java.util.ArrayList arrayList, app.ui.adapters.CarouselAdapterPair carouselAdapterPair) {
        super();
        this.viewType = 0;
        this.items = arrayList;
        this.listener = carouselAdapterPair;
        new app.storage.ContentInfoHolder(context);
        // Mode 0 is Context.MODE_PRIVATE, so this file is private to the app.
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences("APPLICATION_ID_sp_binge4k5", 0);
        sharedPreferences.edit();
        this.showTitles = sharedPreferences.getBoolean("ui_card_title", true);
        // This mode always asks for 8 columns, whatever the device.
        int columnWidth = androidx.victortech.utils.DeviceUtils.getColumnWidth(context, 8, 0);
        this.columnWidth = columnWidth;
        // Example: a width of 180 gives a height of 270.
        this.cardHeight = (int) (columnWidth * 1.5d);
        // Ids equal positions in getItemId, so with stable ids RecyclerView treats a card as the
        // same item only while it keeps its position.
        setHasStableIds(true);
    }

    public MovieAdapter(android.content.Context context, java.util.ArrayList arrayList, app.ui.adapters.OnItemClickListener onItemClickListener) {
        super();
        this.viewType = 2;
        this.items = arrayList;
        this.listener = onItemClickListener;
        boolean tvBox = androidx.victortech.utils.DeviceUtils.isTvBox(context);
        new app.storage.ContentInfoHolder(context);
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences("APPLICATION_ID_sp_binge4k5", 0);
        sharedPreferences.edit();
        this.showTitles = sharedPreferences.getBoolean("ui_card_title", true);
        // Asks for 8 columns on a TV box and 7 otherwise.
        int columnWidth = androidx.victortech.utils.DeviceUtils.getColumnWidth(context, tvBox ? 8 : 7, 0);
        this.columnWidth = columnWidth;
        // Example: a width of 200 gives a height of 230.
        this.cardHeight = (int) (columnWidth * 1.15d);
        setHasStableIds(true);
    }

    public MovieAdapter(android.content.Context context, java.util.ArrayList arrayList, app.ui.adapters.IndexSelectionListener indexSelectionListener) {
        super();
        this.viewType = 3;
        this.items = arrayList;
        this.listener = indexSelectionListener;
        boolean tvBox = androidx.victortech.utils.DeviceUtils.isTvBox(context);
        new app.storage.ContentInfoHolder(context);
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences("APPLICATION_ID_sp_binge4k5", 0);
        sharedPreferences.edit();
        this.showTitles = sharedPreferences.getBoolean("ui_card_title", true);
        int columnWidth = androidx.victortech.utils.DeviceUtils.getColumnWidth(context, tvBox ? 8 : 7, 0);
        this.columnWidth = columnWidth;
        this.cardHeight = (int) (columnWidth * 1.15d);
        setHasStableIds(true);
    }

    /**
     * The byte parameter is never read; it only sets this constructor apart from the mode 0 one,
     * since both take a CarouselAdapterPair.
     */
    public MovieAdapter(android.content.Context context, java.util.ArrayList arrayList, app.ui.adapters.CarouselAdapterPair carouselAdapterPair, byte b) {
        super();
        this.viewType = 1;
        this.items = arrayList;
        this.listener = carouselAdapterPair;
        new app.storage.ContentInfoHolder(context);
        android.content.SharedPreferences sharedPreferences = context.getSharedPreferences("APPLICATION_ID_sp_binge4k5", 0);
        sharedPreferences.edit();
        this.showTitles = sharedPreferences.getBoolean("ui_card_title", true);
        int columnWidth = androidx.victortech.utils.DeviceUtils.getColumnWidth(context, 8, 0);
        this.columnWidth = columnWidth;
        // This mode does not enable stable ids, so RecyclerView does not use getItemId for it.
        this.cardHeight = (int) (columnWidth * 1.5d);
    }

    /**
     * Every branch returns the size of the same list.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
        java.util.List list = items;
        switch (viewType) {
            case 0:

                int i2 = cardHeight;
                int i3 = columnWidth;
                java.lang.Boolean bool = showTitles;
                // Mode 0 sets the poster and card view to columnWidth by cardHeight on every bind,
                // because holders are reused across rows.
                MovieCardViewHolder movieCardViewHolder = (MovieCardViewHolder) holder;
                app.models.StreamItem movieItem = (app.models.StreamItem) list.get(i);

                movieCardViewHolder.posterImage.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
                androidx.victortech.material.ImageHelperView imageHelperView = movieCardViewHolder.posterImage;
                imageHelperView.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(i3, i2));
                android.view.View view = movieCardViewHolder.cardView;
                view.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(i3, i2));

                android.widget.TextView textView = movieCardViewHolder.titleText;
                // 8 and 0 are View.GONE and View.VISIBLE; titles show only when showTitles is
                // exactly TRUE.
                textView.setVisibility(!java.lang.Boolean.TRUE.equals(bool) ? 8 : 0);
                java.lang.String str = movieItem.name;
                java.lang.String str2 = movieItem.rating;
                textView.setText(str);
                // The star row shows unless the rating is exactly "0", so "4.5" shows and an empty
                // rating shows with blank text. isEmpty is called on the rating, so it must be
                // non-null.
                if (str2.isEmpty() || !str2.equals("0")) {
                    movieCardViewHolder.starLayout.setVisibility(View.VISIBLE);
                    movieCardViewHolder.ratingText.setText(str2);
                } else {
                    movieCardViewHolder.starLayout.setVisibility(8);
                }
                java.lang.String str3 = movieItem.streamIcon;
                try {
                    // A null, empty or whitespace-only URL skips Picasso and shows the vertical
                    // placeholder.
                    if (str3 != null && !str3.trim().isEmpty()) {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(str3);
                        // Resizing to the card size before centerCrop decodes the bitmap at the
                        // card's dimensions.
                        request.resize(i3, i2);
                        request.centerCrop();
                        request.placeholder(selnetor.binge4k.R.drawable.placeholder_vertical);
                        request.error(selnetor.binge4k.R.drawable.placeholder_vertical);
                        request.into(imageHelperView, null);
                    } else {
                        imageHelperView.setImageResource(selnetor.binge4k.R.drawable.placeholder_vertical);
                    }
                } catch (java.lang.Exception e) {
                    java.util.Random rnd = app.util.Constants.RANDOM;
                }
                view.setOnClickListener(new app.listeners.DispatchClickListener(17, this, movieCardViewHolder));
                return;
            case 1:

                int i4 = cardHeight;
                int i5 = columnWidth;
                java.lang.Boolean bool2 = showTitles;
                // Mode 1 binds SeriesItem entries through MovieCompactCardViewHolder, with the
                // same sizing, title, rating and poster steps as mode 0.
                MovieCompactCardViewHolder movieCompactCardViewHolder = (MovieCompactCardViewHolder) holder;
                app.models.SeriesItem liveChannel = (app.models.SeriesItem) list.get(i);

                movieCompactCardViewHolder.posterImage.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
                androidx.victortech.material.ImageHelperView imageHelperView2 = movieCompactCardViewHolder.posterImage;
                imageHelperView2.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(i5, i4));
                android.view.View view2 = movieCompactCardViewHolder.cardView;
                view2.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(i5, i4));

                android.widget.TextView textView2 = movieCompactCardViewHolder.titleText;
                textView2.setVisibility(!java.lang.Boolean.TRUE.equals(bool2) ? 8 : 0);
                java.lang.String str4 = liveChannel.name;
                java.lang.String str5 = liveChannel.rating;
                textView2.setText(str4);
                if (str5.isEmpty() || !str5.equals("0")) {
                    movieCompactCardViewHolder.starLayout.setVisibility(View.VISIBLE);
                    movieCompactCardViewHolder.ratingText.setText(str5);
                } else {
                    movieCompactCardViewHolder.starLayout.setVisibility(8);
                }
                java.lang.String str6 = liveChannel.streamIcon;
                try {
                    if (str6 != null && !str6.trim().isEmpty()) {
                        com.squareup.picasso.RequestCreator request2 = com.squareup.picasso.Picasso.get().load(str6);
                        request2.resize(i5, i4);
                        request2.centerCrop();
                        request2.placeholder(selnetor.binge4k.R.drawable.placeholder_vertical);
                        request2.error(selnetor.binge4k.R.drawable.placeholder_vertical);
                        request2.into(imageHelperView2, null);
                    } else {
                        imageHelperView2.setImageResource(selnetor.binge4k.R.drawable.placeholder_vertical);
                    }
                } catch (java.lang.Exception e2) {
                    java.util.Random rnd = app.util.Constants.RANDOM;
                }
                view2.setOnClickListener(new app.listeners.DispatchClickListener(18, this, movieCompactCardViewHolder));
                return;
            case 2:

                int i6 = cardHeight;
                int i7 = columnWidth;
                java.lang.Boolean bool3 = showTitles;
                // Modes 2 and 3 set no layout params during binding; their holder constructors
                // receive columnWidth and cardHeight at creation.
                MovieCardViewHolder2 movieCardViewHolder2 = (MovieCardViewHolder2) holder;
                app.models.StreamItem movieItem2 = (app.models.StreamItem) list.get(i);
                android.view.View view3 = movieCardViewHolder2.movieTitle;
                androidx.victortech.material.ImageHelperView imageHelperView3 = movieCardViewHolder2.poster;
                view3.setVisibility(!java.lang.Boolean.TRUE.equals(bool3) ? 8 : 0);
                android.widget.TextView textView3 = movieCardViewHolder2.movieTitle;
                java.lang.String str7 = movieItem2.name;
                java.lang.String str8 = movieItem2.rating;
                textView3.setText(str7);
                // Same rating rule as mode 0: the star row hides only for exactly "0".
                if (str8.isEmpty() || !str8.equals("0")) {
                    movieCardViewHolder2.starLayout.setVisibility(View.VISIBLE);
                    movieCardViewHolder2.rating.setText(str8);
                } else {
                    movieCardViewHolder2.starLayout.setVisibility(8);
                }
                java.lang.String str9 = movieItem2.streamIcon;
                try {
                    if (str9 != null && !str9.trim().isEmpty()) {
                        com.squareup.picasso.RequestCreator request3 = com.squareup.picasso.Picasso.get().load(str9);
                        request3.resize(i7, i6);
                        request3.centerCrop();
                        // Among this adapter's poster loads, only modes 2 and 3 mark the request
                        // purgeable.
                        request3.purgeable();
                        request3.placeholder(selnetor.binge4k.R.drawable.placeholder_vertical);
                        request3.error(selnetor.binge4k.R.drawable.placeholder_vertical);
                        request3.into(imageHelperView3, null);
                    } else {
                        imageHelperView3.setImageResource(selnetor.binge4k.R.drawable.placeholder_vertical);
                    }
                } catch (java.lang.Exception e3) {
                    // In this mode a failure while building the request still sets the
                    // placeholder.
                    imageHelperView3.setImageResource(selnetor.binge4k.R.drawable.placeholder_vertical);
                }
                movieCardViewHolder2.card.setOnClickListener(new app.listeners.DispatchClickListener(19, this, movieCardViewHolder2));
                return;
            default:

                int i8 = cardHeight;
                int i9 = columnWidth;
                java.lang.Boolean bool4 = showTitles;
                // Mode 3 binds SeriesItem entries through MovieCardHolder2, following the mode 2
                // steps.
                MovieCardHolder2 movieCardHolder2 = (MovieCardHolder2) holder;
                app.models.SeriesItem liveChannel2 = (app.models.SeriesItem) list.get(i);
                android.view.View view4 = movieCardHolder2.title;
                androidx.victortech.material.ImageHelperView imageHelperView4 = movieCardHolder2.poster;
                view4.setVisibility(!java.lang.Boolean.TRUE.equals(bool4) ? 8 : 0);
                android.widget.TextView textView4 = movieCardHolder2.title;
                java.lang.String str10 = liveChannel2.name;
                java.lang.String str11 = liveChannel2.rating;
                textView4.setText(str10);
                // The rating must be non-null here too; a value of exactly "0" hides the star row.
                if (str11.isEmpty() || !str11.equals("0")) {
                    movieCardHolder2.starLayout.setVisibility(View.VISIBLE);
                    movieCardHolder2.rating.setText(str11);
                } else {
                    movieCardHolder2.starLayout.setVisibility(8);
                }
                java.lang.String str12 = liveChannel2.streamIcon;
                try {
                    if (str12 != null && !str12.trim().isEmpty()) {
                        com.squareup.picasso.RequestCreator request4 = com.squareup.picasso.Picasso.get().load(str12);
                        request4.resize(i9, i8);
                        request4.centerCrop();
                        request4.purgeable();
                        request4.placeholder(selnetor.binge4k.R.drawable.placeholder_vertical);
                        request4.error(selnetor.binge4k.R.drawable.placeholder_vertical);
                        request4.into(imageHelperView4, null);
                    } else {
                        imageHelperView4.setImageResource(selnetor.binge4k.R.drawable.placeholder_vertical);
                    }
                } catch (java.lang.Exception e4) {
                    // A failed request again falls back to the vertical placeholder.
                    imageHelperView4.setImageResource(selnetor.binge4k.R.drawable.placeholder_vertical);
                }
                movieCardHolder2.card.setOnClickListener(new app.listeners.DispatchClickListener(26, this, movieCardHolder2));
                return;
        }
    }

    /**
     * Every mode inflates row_list_movie and only the holder class differs; the mode comes from
     * the viewType field, not from the argument i.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int i) {
        switch (viewType) {
            case 0:

                return new MovieCardViewHolder(store.DateStore.inflate(viewGroup, selnetor.binge4k.R.layout.row_list_movie, viewGroup, false));
            case 1:

                return new MovieCompactCardViewHolder(store.DateStore.inflate(viewGroup, selnetor.binge4k.R.layout.row_list_movie, viewGroup, false));
            case 2:

                android.view.View itemView = store.DateStore.inflate(viewGroup, selnetor.binge4k.R.layout.row_list_movie, viewGroup, false);
                // The sizes are passed in at creation, so a holder is sized once for this adapter
                // and reused at that size.
                return new MovieCardViewHolder2(itemView, columnWidth, cardHeight);
            default:

                android.view.View itemView2 = store.DateStore.inflate(viewGroup, selnetor.binge4k.R.layout.row_list_movie, viewGroup, false);
                return new MovieCardHolder2(itemView2, columnWidth, cardHeight);
        }
    }

    /**
     * Every mode returns the position itself, so an item's id changes when it moves.
     */
    @Override
    public final long getItemId(int i) {
        switch (viewType) {
            case 0:
                return i;
            case 1:
                return i;
            case 2:
                return i;
            default:
                return i;
        }
    }
}
