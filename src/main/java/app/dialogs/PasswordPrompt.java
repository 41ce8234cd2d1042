package app.dialogs;

/**
 * Told that the parental password was entered right, so the locked action may go on. The
 * screens name this step onRefresh or openManageCategories; the password dialog calls
 * onPasswordAccepted.
 */
public interface PasswordPrompt {

    default void onPasswordAccepted() {
        openManageCategories();
    }

    default void openManageCategories() {
        onRefresh();
    }

    default void onRefresh() {
    }
}
