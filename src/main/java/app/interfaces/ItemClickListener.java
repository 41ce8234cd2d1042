package app.interfaces;

/** A row of a list was clicked. */
public interface ItemClickListener {
    void onItemClick(int position);
}
