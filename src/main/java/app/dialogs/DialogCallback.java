package app.dialogs;

/** The logout dialog was confirmed. */
public interface DialogCallback {
    void logout();
}
