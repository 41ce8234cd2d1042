package app.interfaces;

import app.callbacks.AdDoneListener;

/** A row of a list was clicked; as AdManager's listener, the row opens once its ad is done. */
public interface ItemClickListener extends AdDoneListener {
    void onItemClick(int position);

    @Override
    default void onAdDone(int position) {
        onItemClick(position);
    }
}
