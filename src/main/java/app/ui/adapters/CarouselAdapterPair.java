/*
 * Carries a MultiListAdapter and a CarouselViewHolder together as one value, in two final fields.
 */
package app.ui.adapters;

public final class CarouselAdapterPair {
    public final MultiListAdapter adapter;
    public final CarouselViewHolder carousel;

    public CarouselAdapterPair(MultiListAdapter adapter, CarouselViewHolder carousel) {
        this.adapter = adapter;
        this.carousel = carousel;
    }
}
