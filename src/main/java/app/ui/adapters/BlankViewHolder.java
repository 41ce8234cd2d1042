package app.ui.adapters;

import android.view.View;

import recycler.RecyclerHolder;

/**
 * Holder with no views of its own to look up or bind.
 */
public final class BlankViewHolder extends RecyclerHolder {
    public BlankViewHolder(View view) {
        super(view);
    }
}
