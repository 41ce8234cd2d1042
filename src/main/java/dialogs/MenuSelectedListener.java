package dialogs;

/** The reload-data dialog of a home screen was confirmed. */
public interface MenuSelectedListener {
    void onMenuSelected();
}
