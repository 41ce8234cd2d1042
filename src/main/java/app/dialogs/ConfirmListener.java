package app.dialogs;

/** The delete dialog was confirmed. */
public interface ConfirmListener {
    void onConfirm();
}
