package app.ui.adapters;

import java.util.List;

/**
 * The home list of category rows, one CarouselViewHolder per category in items; a row's click
 * (CategoryOpenClickListener) opens its category from context.
 */
public final class MultiListAdapter {
    public final Object context;
    public final List items;

    public MultiListAdapter(Object context, List items) {
        this.context = context;
        this.items = items;
    }
}
