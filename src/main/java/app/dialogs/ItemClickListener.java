package app.dialogs;

/** The channel picker's list was reordered; it redraws its current selection. */
public interface ItemClickListener {
    void onFocusChanged();
}
