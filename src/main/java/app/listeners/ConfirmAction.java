package app.listeners;

import java.util.List;

import app.channels.FavoritesDatabase;
import app.dialogs.ConfirmListener;
import app.models.StreamItem;
import app.ui.adapters.SingleStreamViewHolder;
import app.ui.adapters.UrlListAdapter;
import selnetor.binge4k.activity.SingleStreamActivity;

/**
 * A confirmed delete. Kind 4: the saved single stream of a row leaves the "single" table, the
 * list and the screen, which shows its empty view when none is left.
 */
public final class ConfirmAction implements ConfirmListener {
    public final int kind;
    public final Object target;
    public final Object holder;

    public ConfirmAction(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public void onConfirm() {
        UrlListAdapter adapter = (UrlListAdapter) this.target;
        int position = ((SingleStreamViewHolder) this.holder).getBindingAdapterPosition();
        if (position < 0) {
            return;
        }
        List items = (List) adapter.items;
        FavoritesDatabase database = (FavoritesDatabase) adapter.host;
        String url = ((StreamItem) items.get(position)).url;
        database.db.delete("single", "single_url=?", new String[]{database.encoder.encode(url)});
        items.remove(position);
        adapter.notifyItemRemoved(position);
        ((SingleStreamActivity) adapter.labels).updateEmptyState();
    }
}
