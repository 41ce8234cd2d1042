/*
 * Backs one of two kinds of list, chosen by the constructor: live channels bound from StreamItem
 * entries with posters and a selection highlight, or radio buttons bound from SortOption entries.
 * viewType is fixed in the constructor and every override switches on it, so an instance only ever
 * produces one row type. selectedPosition is shared by both: in channel mode it is a row index
 * that setSelectedPosition moves and repaints, and in radio mode it is compared with each option's
 * value.
 */
package app.ui.adapters;

import android.view.View;

public final class ChannelListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * The caller's list, kept by reference: StreamItem entries in channel mode and SortOption
     * entries in radio mode.
     */
    public final java.util.List items;

    /**
     * -1 means no channel row is highlighted.
     */
    public int selectedPosition;

    /**
     * Holds the FocusStateListener in channel mode and the isTvBox Boolean in radio mode; only
     * radio binding reads it, and only as that Boolean.
     */
    public final java.lang.Object tvBoxFlag;

    // 0: live channel rows, 1: radio button rows
    public final int viewType;

    public ChannelListAdapter(java.util.List list, app.ui.adapters.FocusStateListener focusStateListener) {
        super();
        this.selectedPosition = -1;
        this.viewType = 0;
        this.items = list;
        this.tvBoxFlag = focusStateListener;
        // Stable ids let RecyclerView match rows by getItemId across updates; only the channel
        // constructor turns them on.
        setHasStableIds(true);
    }

    public ChannelListAdapter(android.content.Context context, java.util.ArrayList arrayList, int i) {
        super();
        this.viewType = 1;
        this.items = arrayList;
        // In radio mode this starts as an option value to check, not a row index.
        this.selectedPosition = i;
        this.tvBoxFlag = androidx.victortech.utils.DeviceUtils.isTvBox(context);
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                // Both branches return the list size; the radio branch casts to ArrayList, the
                // type its constructor takes.
                return ((java.util.ArrayList) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
        switch (viewType) {
            case 0:

                java.util.List list = items;
                MovieViewHolder2 movieViewHolder2 = (MovieViewHolder2) holder;
                app.models.StreamItem streamItem = (app.models.StreamItem) list.get(i);
                java.lang.String str = streamItem.name;
                android.view.View view = movieViewHolder2.starRow;
                android.view.View view2 = movieViewHolder2.itemView;
                androidx.victortech.material.ImageHelperView imageHelperView = movieViewHolder2.poster;
                // A null or empty name hides the title rather than showing blank text.
                if (str != null && !str.isEmpty()) {
                    movieViewHolder2.title.setVisibility(View.VISIBLE);
                    movieViewHolder2.title.setText(streamItem.name);
                } else {
                    movieViewHolder2.title.setVisibility(View.GONE);
                }
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                java.lang.String str2 = streamItem.streamIcon;
                try {
                    // A missing icon URL, or any exception while building the request, sets the
                    // live placeholder, so the row shows a placeholder rather than an earlier
                    // image.
                    if (str2 != null && !str2.isEmpty()) {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(str2);

                        request.purgeable();
                        request.placeholder(selnetor.binge4k.R.drawable.placeholder_live);
                        request.error(selnetor.binge4k.R.drawable.placeholder_live);
                        request.into(imageHelperView, null);
                    } else {
                        imageHelperView.setImageResource(selnetor.binge4k.R.drawable.placeholder_live);
                    }
                } catch (Exception e) {
                    imageHelperView.setImageResource(selnetor.binge4k.R.drawable.placeholder_live);
                }
                // Highlight state is recomputed on every bind, which is why setSelectedPosition
                // only has to rebind the old and new rows.
                boolean z = i == selectedPosition;
                view2.setSelected(z);
                movieViewHolder2.title.setSelected(z);
                // Listeners are created on each bind and receive the holder rather than the index
                // i.
                view2.setOnClickListener(new app.listeners.DispatchClickListener(10, this, movieViewHolder2));
                view2.setOnFocusChangeListener(new app.ui.adapters.FocusChangeListener(this, movieViewHolder2));
                view2.setOnKeyListener(new app.ui.adapters.EnterKeyListener(movieViewHolder2));
                return;
            default:

                RadioItemHolder radioItemHolder = (RadioItemHolder) holder;
                models.SortOption radioOption = (models.SortOption) ((java.util.ArrayList) items).get(i);
                radioItemHolder.radioButton.setText(radioOption.label);
                android.widget.RadioButton radioButton = radioItemHolder.radioButton;
                // Compares selectedPosition with the option's value field rather than with i, so
                // the checked button follows the value given to the constructor.
                radioButton.setChecked(selectedPosition == radioOption.value);
                // On a TV box the checked button also requests focus, so remote navigation starts
                // there.
                if (java.lang.Boolean.TRUE.equals(tvBoxFlag) && selectedPosition == radioOption.value) {
                    radioButton.requestFocus();
                }
                radioButton.setOnClickListener(new app.listeners.DispatchClickListener(23, this, radioItemHolder));
                return;
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int i) {
        switch (viewType) {
            case 0:

                return new MovieViewHolder2(store.DateStore.inflate(viewGroup, selnetor.binge4k.R.layout.row_list_live, viewGroup, false));
            default: {

                return new RadioItemHolder(store.DateStore.inflate(viewGroup, selnetor.binge4k.R.layout.row_radio_button, viewGroup, false));
            }
        }
    }

    /**
     * Moves the channel highlight. Example: with 3 selected and a 10-item list, passing 5 sets
     * selectedPosition to 5 and rebinds rows 3 and 5. Out-of-range input such as -1 or 10 clears
     * the highlight and rebinds only row 3, and if nothing was selected the method returns without
     * notifying.
     */
    public void setSelectedPosition(int i) {
        boolean z = i >= 0 && i < items.size();
        int i3 = selectedPosition;
        if (!z) {
            if (i3 == -1) {
                return;
            }
            selectedPosition = -1;
            notifyItemChanged(i3);
            return;
        }
        selectedPosition = i;
        if (i3 != -1) {
            notifyItemChanged(i3);
        }
        notifyItemChanged(selectedPosition);
    }

    @Override
    public long getItemId(int i) {
        switch (viewType) {
            case 0:
                // Uses the numeric stream id when there is one, else the position.
                try {
                    java.util.List list = items;
                    if (((app.models.StreamItem) list.get(i)).streamId != null && !((app.models.StreamItem) list.get(i)).streamId.isEmpty()) {
                        // Example: streamId "1024" gives id 1024, while "abc" throws
                        // NumberFormatException and the position is returned instead.
                        return java.lang.Long.parseLong(((app.models.StreamItem) list.get(i)).streamId);
                    }
                    return i;
                } catch (java.lang.NumberFormatException e) {
                    return i;
                }
            default:
                // Radio mode never enables stable ids, so it keeps the default id.
                return super.getItemId(i);
        }
    }
}
