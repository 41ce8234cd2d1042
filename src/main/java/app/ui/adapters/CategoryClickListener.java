/*
 * Handles a click on either text view of a category row. It marks the row as selected in the
 * adapter, redraws all rows, then reports the category's position in the adapter's originalItems
 * list to its selectionListener. Both modes run the same steps; mode only records whether the TV
 * view (0) or the mobile view (1) created the listener.
 */
package app.ui.adapters;

import android.view.View;

import java.util.List;

import app.models.GroupEntry;

public final class CategoryClickListener implements View.OnClickListener {
    public final int mode;
    public final CategoryAdapter adapter;
    public final int position;
    public final GroupEntry item;

    public CategoryClickListener(CategoryAdapter categoryAdapter, int i, GroupEntry groupEntry, int i2) {
        this.mode = i2;
        this.adapter = categoryAdapter;
        this.position = i;
        this.item = groupEntry;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        int i2 = this.mode;
        GroupEntry groupEntry = this.item;
        CategoryAdapter categoryAdapter = this.adapter;
        switch (i2) {
            case 0:
                // position is the index captured at bind time in the shown, possibly filtered,
                // items.
                categoryAdapter.selectedPosition = this.position;
                categoryAdapter.notifyDataSetChanged();
                PositionSelectionListener positionSelectionListener = categoryAdapter.selectionListener;
                String str = groupEntry.id;
                List originalItems = categoryAdapter.originalItems;
                // Linear search by id. For example, if the clicked entry sits at index 0 of a
                // filtered list but at index 3 of originalItems, the listener receives 3.
                i = 0;
                while (true) {
                    if (i >= originalItems.size()) {
                        // An id absent from originalItems yields -1, which is passed to the
                        // listener unchanged.
                        i = -1;
                        break;
                    } else if (!str.equals(((GroupEntry) originalItems.get(i)).id)) {
                        i++;
                    } else {
                        break;
                    }
                }
                positionSelectionListener.onItemSelected(i);
                return;
            default:
                categoryAdapter.selectedPosition = this.position;
                categoryAdapter.notifyDataSetChanged();
                PositionSelectionListener positionSelectionListener2 = categoryAdapter.selectionListener;
                String str2 = groupEntry.id;
                List originalItems2 = categoryAdapter.originalItems;
                i = 0;
                while (true) {
                    if (i >= originalItems2.size()) {
                        i = -1;
                        break;
                    } else if (!str2.equals(((GroupEntry) originalItems2.get(i)).id)) {
                        i++;
                    } else {
                        break;
                    }
                }
                positionSelectionListener2.onItemSelected(i);
                return;
        }
    }
}
