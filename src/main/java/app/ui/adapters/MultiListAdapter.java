package app.ui.adapters;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.models.HomeRow;
import app.models.SeriesItem;
import app.models.StreamItem;
import selnetor.binge4k.activity.DetailsMovieActivity;
import selnetor.binge4k.activity.DetailsSeriesActivity;

/**
 * The home list of category rows, one CarouselViewHolder per category in items; a row's click
 * (CategoryOpenClickListener) opens its category from context, and a tapped card opens its details the
 * way the search results do.
 */
public final class MultiListAdapter {
    public final Object context;
    public final List items;

    public MultiListAdapter(Object context, List items) {
        this.context = context;
        this.items = items;
    }

    // A movie card: the movie's details.
    public void onVodClick(int row, int column) {
        StreamItem item = (StreamItem) ((HomeRow) items.get(row)).items.get(column);
        Intent intent = new Intent((Context) context, DetailsMovieActivity.class);
        intent.putExtra("stream_id", item.id);
        intent.putExtra("stream_name", item.name);
        intent.putExtra("stream_icon", item.icon);
        intent.putExtra("stream_rating", item.rating);
        ((Context) context).startActivity(intent);
    }

    // A series banner: the series' details.
    public void onLiveClick(int row, int column) {
        SeriesItem item = (SeriesItem) ((HomeRow) items.get(row)).items.get(column);
        Intent intent = new Intent((Context) context, DetailsSeriesActivity.class);
        intent.putExtra("series_id", item.id);
        intent.putExtra("series_name", item.name);
        intent.putExtra("series_rating", item.rating);
        intent.putExtra("series_cover", item.cover);
        ((Context) context).startActivity(intent);
    }
}
