package app.dialogs;

import app.ui.adapters.FocusStateListener;
import app.ui.adapters.PositionSelectionListener;

/**
 * Row events of a choice list in a dialog. The same listener serves the lists' adapters: a
 * category picked in CategoryAdapter arrives as onPositionSelected, a row picked in
 * ChannelListAdapter as onItemClick.
 */
public interface ItemClickListener extends PositionSelectionListener, FocusStateListener {
    void onItemClick(int position, boolean checked);

    void onPositionSelected(int position);

    void onFocusChanged();

    @Override
    default void onItemSelected(int position) {
        onPositionSelected(position);
    }

    @Override
    default void setItemFocused(int position, boolean focused) {
        onItemClick(position, focused);
    }
}
