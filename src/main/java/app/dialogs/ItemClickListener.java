package app.dialogs;

/** Row events of a choice list in a dialog. */
public interface ItemClickListener {
    void onItemClick(int position, boolean checked);

    void onFocusChanged();
}
