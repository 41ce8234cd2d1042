/*
 * RecyclerView holder that wraps its view and adds no fields.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BlankViewHolder extends ViewHolder {
    public BlankViewHolder(View view) {
        super(view);
    }
}
