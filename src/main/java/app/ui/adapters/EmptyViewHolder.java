/*
 * RecyclerView holder that wraps its view and adds no fields.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class EmptyViewHolder extends ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
