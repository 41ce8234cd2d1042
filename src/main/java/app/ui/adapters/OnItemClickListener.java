package app.ui.adapters;

import app.models.ListItem;

/**
 * Receives the clicked row's item together with its adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(ListItem item, int position);
}
