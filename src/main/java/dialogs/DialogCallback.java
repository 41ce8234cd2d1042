package dialogs;

/** A dialog was closed without a choice. */
public interface DialogCallback {
    void onCancel();
}
