package dialogs;

/** The logout dialog of a home screen was confirmed. */
public interface AccountClickListener {
    void onAccountClicked();
}
