/*
 * Shows category rows (GroupEntry) in a RecyclerView with one highlighted row. Each row has a TV
 * text view and a mobile text view, and the adapter picks one by whether the device is a TV box.
 * selectedPosition indexes the currently shown items, which the lazily created filter can narrow.
 * Clicks go through CategoryClickListener, which updates selectedPosition and reports the entry's
 * index in originalItems to selectionListener. A change to selectedPosition only reaches the
 * screen after notifyDataSetChanged, which both setters here call.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.victortech.utils.DeviceUtils;

import java.util.List;

import selnetor.binge4k.R;

import app.models.GroupEntry;

public final class CategoryAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final List originalItems;
    public final PositionSelectionListener selectionListener;
    public final Context context;
    public final Boolean isTvBox;
    public List items;
    public ListFilter filter;
    /**
     * -1 means no row is highlighted; any other value indexes items, not originalItems.
     */
    public int selectedPosition = -1;
    /**
     * Binding the selected row pulls focus to its TV text view only when this is TRUE and the
     * device is a TV box.
     */
    public Boolean autoFocus = Boolean.TRUE;
    /** The constructor's list as the filter reads it (the same list as originalItems). */
    public final List allItems;
    /** FALSE while a filtered result is shown, TRUE for the full list. */
    public Boolean showingAll = Boolean.TRUE;

    public CategoryAdapter(Context context, List items, PositionSelectionListener selectionListener) {
        this.context = context;
        this.items = items;
        this.originalItems = items;
        this.allItems = items;
        this.selectionListener = selectionListener;
        // Evaluated once here; rows do not recheck the device type while this adapter lives.
        this.isTvBox = DeviceUtils.isTvBox(context);
    }

    public final Filter getFilter() {
        // Built on the first call and reused afterwards, so every caller shares one filter
        // instance.
        if (filter == null) {
            filter = new ListFilter(this, 1);
        }
        return filter;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Matches by id against the shown items. With no match, selectedPosition keeps its old value,
     * yet rows are still redrawn. id must be non-null, because id.equals is called on it.
     */
    public final void selectById(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(((GroupEntry) items.get(i)).id)) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        GroupEntry item = (GroupEntry) items.get(i);
        TextView textView = categoryViewHolder.tvText;
        View view = categoryViewHolder.tvIndicator;
        View view2 = categoryViewHolder.mobileIndicator;
        TextView textView2 = categoryViewHolder.mobileText;
        Boolean isTv = Boolean.TRUE;
        Boolean isTvBox = this.isTvBox;
        // 0 is VISIBLE and 8 is GONE: on a TV box only the TV text shows, and on other devices
        // only the mobile text shows.
        textView.setVisibility(isTv.equals(isTvBox) ? 0 : 8);
        textView2.setVisibility(isTv.equals(isTvBox) ? 8 : 0);
        String name = item.name;
        // An empty name is shown as "Uncategorized" in both text views; the entry itself keeps its
        // empty name.
        textView.setText(name.isEmpty() ? "Uncategorized" : name);
        // Mode 0 marks the TV view's listener and mode 1 the mobile one; both capture i and item
        // at bind time.
        textView.setOnClickListener(new CategoryClickListener(this, i, item, 0));
        textView2.setText(name.isEmpty() ? "Uncategorized" : name);
        textView2.setOnClickListener(new CategoryClickListener(this, i, item, 1));
        // Every bind sets colours and indicators explicitly, because recycled holders may still
        // show the previous row's highlight.
        if (selectedPosition == i) {
            textView2.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_select));
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_select));
            // On a TV box the TV indicator shows and the mobile one hides; the early return skips
            // the mobile-layout lines below.
            if (isTv.equals(isTvBox)) {
                if (isTv.equals(autoFocus)) {
                    textView.requestFocus();
                }
                view2.setVisibility(8);
                view.setVisibility(0);
                return;
            }
            view2.setVisibility(0);
            view.setVisibility(8);
        } else {
            textView2.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
            view2.setVisibility(8);
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
            view.setVisibility(8);
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same row_category layout; the view type i is not consulted.
        View view = store.DateStore.inflate(viewGroup, R.layout.row_category, viewGroup, false);
        return new CategoryViewHolder(view);
    }
}
