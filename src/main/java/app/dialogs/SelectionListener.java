package app.dialogs;

/** A choice in a settings dialog needs the home screen rebuilt from its first page. */
public interface SelectionListener {
    void resetAndRecreate();
}
