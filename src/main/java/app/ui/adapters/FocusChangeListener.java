/*
 * Keeps ChannelListAdapter's selection in step with focus on a movie card. When the card gains
 * focus, the listener selects its current position and, on a TV box, reports that position as
 * focused through the adapter's tvBoxFlag. When the card loses focus, it only unselects the title.
 */
package app.ui.adapters;

import android.view.View;

import androidx.victortech.utils.DeviceUtils;

import app.models.StreamItem;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final MovieViewHolder2 cardHolder;
    public final ChannelListAdapter controller;

    public FocusChangeListener(ChannelListAdapter channelListAdapter, MovieViewHolder2 movieViewHolder2) {
        this.controller = channelListAdapter;
        this.cardHolder = movieViewHolder2;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        MovieViewHolder2 holder = this.cardHolder;
        int position = holder.getBindingAdapterPosition();
        // A value of -1 from holder.getBindingAdapterPosition() is ignored, so nothing changes.
        if (position != -1) {
            if (z) {
                ChannelListAdapter adapter = this.controller;
                adapter.setSelectedPosition(position);
                if (DeviceUtils.isTvBox(view.getContext())) {
                    // tvBoxFlag must implement FocusStateListener or this cast throws. The TV-box
                    // check runs on every focus gain, using the view's context.
                    FocusStateListener focusState = (FocusStateListener) adapter.tvBoxFlag;
                    StreamItem item = (StreamItem) adapter.items.get(position);
                    focusState.setItemFocused(position, true);
                    return;
                }
                return;
            }
            // When focus is lost, the title stays selected only while holder.itemView is selected.
            if (!holder.itemView.isSelected()) {
                holder.title.setSelected(false);
            }
        }
    }
}
