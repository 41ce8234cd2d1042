package app.actions;

import java.util.List;

import app.channels.FavoritesDatabase;
import app.dialogs.ConfirmListener;
import app.models.ProfileItem;
import app.ui.adapters.MultiTypeAdapter;

/**
 * A confirmed delete of the row at position. Kind 2: the saved account of the users list
 * (MultiTypeAdapter kind 6, whose tvBox is the lists database) leaves the users table and the list.
 */
public final class PositionAction implements ConfirmListener {
    public final Object target;
    public final int position;
    public final int kind;

    public PositionAction(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        MultiTypeAdapter adapter = (MultiTypeAdapter) this.target;
        List items = (List) adapter.items;
        if (position < 0 || position >= items.size()) {
            return;
        }
        FavoritesDatabase database = (FavoritesDatabase) adapter.tvBox;
        database.db.delete("users", "id=?", new String[]{((ProfileItem) items.get(position)).id});
        items.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
