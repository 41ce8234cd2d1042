package app.dialogs;

/** The sort dialog was confirmed. */
public interface FilterConfirmListener {
    void onConfirm();
}
