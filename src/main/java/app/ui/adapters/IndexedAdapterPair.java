/*
 * Carries a MultiListAdapter together with an int index as one value, in final fields.
 */
package app.ui.adapters;

public final class IndexedAdapterPair {
    public final MultiListAdapter adapter;
    public final int index;

    public IndexedAdapterPair(MultiListAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }
}
