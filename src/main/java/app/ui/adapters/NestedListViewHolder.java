/*
 * Holds a nested RecyclerView; list stays null until the code that creates the holder assigns it.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedListViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RecyclerView list;

    public NestedListViewHolder(View view) {
        super(view);
    }
}
