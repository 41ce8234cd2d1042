/*
 * Opens the screen for a carousel row's category when it is clicked. Kind 0 launches MovieActivity
 * with pageType "online", and any other kind launches SeriesActivity. Both pass the GroupEntry id
 * as cat_id.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import selnetor.binge4k.activity.MovieActivity;
import selnetor.binge4k.activity.SeriesActivity;

import app.models.GroupEntry;

public final class CategoryOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiListAdapter adapter;
    public final CarouselViewHolder holder;

    public CategoryOpenClickListener(MultiListAdapter listAdapter, CarouselViewHolder carouselViewHolder, int i) {
        this.kind = i;
        this.adapter = listAdapter;
        this.holder = carouselViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        MultiListAdapter listAdapter = this.adapter;
        // Clicks that arrive while the holder has no adapter position, such as during removal, are
        // dropped, since items.get(-1) would throw.
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        switch (i) {
            case 0:
                // listAdapter.context must be a Context, because it is cast here both to build the
                // intent and to start the activity.
                Intent intent = new Intent((Context) listAdapter.context, MovieActivity.class);
                intent.putExtra("pageType", "online");
                // The category is read through holder.getBindingAdapterPosition() at click time.
                intent.putExtra("cat_id", ((GroupEntry) listAdapter.items.get(holder.getBindingAdapterPosition())).id);
                ((Context) listAdapter.context).startActivity(intent);
                return;
            default:
                Intent intent2 = new Intent((Context) listAdapter.context, SeriesActivity.class);
                intent2.putExtra("cat_id", ((GroupEntry) listAdapter.items.get(holder.getBindingAdapterPosition())).id);
                ((Context) listAdapter.context).startActivity(intent2);
                return;
        }
    }
}
