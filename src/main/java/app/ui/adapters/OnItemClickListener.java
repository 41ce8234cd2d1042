/*
 * Callback that receives a clicked StreamItem and its position in the list.
 */
package app.ui.adapters;

import app.models.StreamItem;

public interface OnItemClickListener {
    void onItemClick(StreamItem item, int position);
}
