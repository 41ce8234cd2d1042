/*
 * Turns a click on a user row into a selection callback that carries the row's current adapter
 * position. Reading the position when the click happens means inserts or removals since binding do
 * not shift it. During removal the position can be NO_POSITION (-1), and it is passed on
 * unchanged.
 */
package app.ui.adapters;

import android.view.View;

import app.callback.CallbackDispatcher;

/**
 * Both kinds forward holder.getBindingAdapterPosition() to the adapter's listener. That listener must be a
 * CallbackDispatcher, or the cast throws.
 */
public final class ItemSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiTypeAdapter adapter;
    public final UserViewHolder holder;

    public ItemSelectClickListener(MultiTypeAdapter multiTypeAdapter, UserViewHolder userViewHolder, int i) {
        this.kind = i;
        this.adapter = multiTypeAdapter;
        this.holder = userViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((CallbackDispatcher) this.adapter.listener).onItemSelected(this.holder.getBindingAdapterPosition());
                return;
            default:
                ((CallbackDispatcher) this.adapter.listener).onItemSelected(this.holder.getBindingAdapterPosition());
                return;
        }
    }
}
