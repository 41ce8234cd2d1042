/*
 * Shows a delete confirmation for a MultiTypeAdapter user row on long press, handing
 * PositionAction the adapter and the row's position. Both kinds do the same, and returning false
 * leaves the press unconsumed.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

import app.actions.PositionAction;
import app.dialogs.DialogHelper;

public final class LongPressListener implements View.OnLongClickListener {
    public final int kind;
    public final MultiTypeAdapter adapter;
    public final UserViewHolder holder;

    public LongPressListener(MultiTypeAdapter multiTypeAdapter, UserViewHolder userViewHolder, int i) {
        this.kind = i;
        this.adapter = multiTypeAdapter;
        this.holder = userViewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                // Read at press time, this can be -1 (NO_POSITION) if the row is being removed; it
                // reaches PositionAction unchanged.
                int position = this.holder.getBindingAdapterPosition();
                MultiTypeAdapter adapter = this.adapter;
                // adapter.context must be a Context, or this cast throws.
                DialogHelper.showDeleteDialog((Context) adapter.context, new PositionAction(adapter, position, 2));
                break;
            default:
                int position2 = this.holder.getBindingAdapterPosition();
                MultiTypeAdapter adapter2 = this.adapter;
                DialogHelper.showDeleteDialog((Context) adapter2.context, new PositionAction(adapter2, position2, 2));
                break;
        }
        return false;
    }
}
