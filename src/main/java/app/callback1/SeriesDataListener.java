package app.callback1;

import app.callbacks.AdDoneListener;

/** A series row was clicked; as AdManager's listener, the series opens once its ad is done. */
public interface SeriesDataListener extends AdDoneListener {
    void onItemClick(int index);

    @Override
    default void onAdDone(int position) {
        onItemClick(position);
    }
}
