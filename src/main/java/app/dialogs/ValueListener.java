package app.dialogs;

/** A number picked in a value dialog. */
public interface ValueListener {
    void onValueChanged(int value);
}
