/*
 * RecyclerView adapter that lists GroupEntry names in row_cat_catch_up rows. It keeps two lists:
 * allItems, the full list fixed at construction, and items, the list actually shown. ListFilter
 * with type 0 reads allItems and replaces items with the matches, so the row count always follows
 * the last filter result. Each row's click goes to a DispatchClickListener with code 9 carrying
 * this adapter and the row's entry.
 */
package app.ui.adapters;

import android.view.ViewGroup;

import store.DateStore;
import app.listeners.DispatchClickListener;
import app.models.GroupEntry;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import selnetor.binge4k.R;

public final class CatchUpCategoryAdapter extends Adapter {

    public final boolean showFolderIcon;

    /**
     * Starts as the same list object as allItems; only ListFilter replaces it, with either a
     * filtered copy or allItems again.
     */
    public List items;

    public final List allItems;

    public ListFilter filter;

    public final OnItemSelectedListener listener;

    public CatchUpCategoryAdapter(boolean showFolderIcon, ArrayList arrayList, OnItemSelectedListener onItemSelectedListener) {
        this.showFolderIcon = showFolderIcon;
        this.items = arrayList;
        this.allItems = arrayList;
        this.listener = onItemSelectedListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        GroupEntry groupEntry = (GroupEntry) this.items.get(position);
        categoryHolder.categoryName.setText(groupEntry.name);
        // Because showFolderIcon is fixed at construction, either every row gets the folder icon
        // or none does, so recycled rows never mix icons.
        if (this.showFolderIcon) {
            categoryHolder.catchUpIcon.setImageResource(R.drawable.ic_folders);
        }
        // A new listener is made on each bind so the click carries the entry now shown in this
        // row, not one from an earlier binding.
        categoryHolder.categoryLayout.setOnClickListener(new DispatchClickListener(9, this, groupEntry));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryHolder(DateStore.inflate(viewGroup, R.layout.row_cat_catch_up, viewGroup, false));
    }
}
