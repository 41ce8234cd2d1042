package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import app.models.GroupEntry;
import selnetor.binge4k.R;

/**
 * The category filter list: one checkbox row per category, checked when the category id is in the
 * saved filter (comma-joined ids). A tap (ActionClickListener type 0) flips it and saves it
 * through the screen held by callback.
 */
public final class FilterCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final Object callback;

    public FilterCategoryAdapter(List items, String filter, Object callback) {
        this.items = items;
        this.callback = callback;
        List picked = Arrays.asList(filter == null ? new String[0] : filter.split(","));
        for (Object item : items) {
            GroupEntry entry = (GroupEntry) item;
            entry.selected = picked.contains(entry.id);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CheckboxViewHolder holder = (CheckboxViewHolder) viewHolder;
        GroupEntry entry = (GroupEntry) this.items.get(position);
        holder.checkboxText.setText(entry.name);
        holder.checkboxIcon.setImageResource(entry.selected ? R.drawable.ic_checkbox : R.drawable.ic_checkbox_blank);
        holder.checkboxRow.setOnClickListener(new ActionClickListener(this, entry, holder, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckboxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_category, parent, false));
    }
}
