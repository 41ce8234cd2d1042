package app.callback1;

/** A series row was clicked. */
public interface SeriesDataListener {
    void onItemClick(int index);
}
