package dialogs;

/**
 * A data dialog (reload or download a list) was confirmed: the list is loaded again. Home
 * screens name this step onMenuSelected, list screens onReload.
 */
public interface DialogActionListener {

    default void onReload() {
        onMenuSelected();
    }

    default void onMenuSelected() {
    }
}
