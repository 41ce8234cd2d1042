/*
 * Builds and shows the app's alert dialogs through one path. Each show method builds an
 * AlertDialog, most through ask, which adds a No button that just closes it. keep then dismisses
 * whatever currentDialog holds before storing and showing the new one, so at most one dialog shown
 * through keep is on screen at a time. Confirm buttons call closeDialog before the caller's
 * listener, so a dialog the listener opens is not closed afterwards. The sort dialogs store one
 * boolean per list type in the settings and then run a callback chosen by the listener's type.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import app.interfaces.PlaylistListener;
import app.listeners.SettingsClickListener;
import dialogs.AccountClickListener;
import dialogs.DialogActionListener;
import prefs.ActivityDialog;

/**
 * The app's small dialogs: exit, logout, reload or download a list, delete, the parental
 * password, the sort order of a list and the panel's popup. The dialog shown is kept in
 * currentDialog so that any screen can close it.
 */
public final class DialogHelper {

    /**
     * Null when nothing tracked is shown; being static, it holds the last dialog across screens
     * until keep replaces it.
     */
    public static Dialog currentDialog;

    private DialogHelper() {
    }

    /**
     * Closing first dismisses the previous dialog before its reference is overwritten, which would
     * otherwise leave it on screen with nothing able to close it.
     */
    private static void keep(Dialog dialog) {
        closeDialog();
        currentDialog = dialog;
        dialog.show();
    }

    /**
     * Dismisses only a dialog that is still showing, then clears the field either way, so repeated
     * calls or calls with nothing shown do nothing.
     */
    public static void closeDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = null;
    }

    /**
     * dismissDialog and hideLoading are further names for closeDialog.
     */
    public static void dismissDialog() {
        closeDialog();
    }

    public static void hideLoading() {
        closeDialog();
    }

    /**
     * Returns the builder uncreated so each caller can add its own positive button before create.
     */
    private static AlertDialog.Builder ask(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("No", (dialog, which) -> closeDialog());
    }

    // Yes closes the app's screens from this one down.
    public static void showExitDialog(Activity activity) {
        keep(ask(activity, "Exit", "Do you want to exit the app?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    closeDialog();
                    activity.finishAffinity();
                })
                .create());
    }

    public static void showLogoutDialog(Activity activity, AccountClickListener listener) {
        keep(ask(activity, "Logout", "Do you want to log out?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // closeDialog runs before the listener, so a dialog the listener opens becomes
                    // currentDialog and is not dismissed afterwards.
                    closeDialog();
                    listener.onAccountClicked();
                })
                .create());
    }

    public static void showLogoutDialog(Activity activity, DialogCallback listener) {
        keep(ask(activity, "Logout", "Do you want to log out?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    closeDialog();
                    listener.logout();
                })
                .create());
    }

    // Offers to load a list again; the message names when it was last loaded.
    public static void showReloadDataDialog(Activity activity, String key, DialogActionListener listener) {
        // The date is read from the settings under the caller's key and put into the message as it
        // stands.
        String date = new ActivityDialog(activity, 12).getDateValue(key);
        keep(ask(activity, "Reload data", "Last updated: " + date + "\nDo you want to load this list again?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    closeDialog();
                    listener.onReload();
                })
                .create());
    }

    // The list is not loaded yet: offers to download it.
    public static void showDownloadDialog(Activity activity, DialogActionListener listener) {
        keep(ask(activity, "Download data", "This list is not loaded yet. Do you want to download it now?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    closeDialog();
                    listener.onReload();
                })
                .create());
    }

    public static void showDeleteDialog(Context context, ConfirmListener listener) {
        keep(ask(context, "Delete", "Do you want to delete this item?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    closeDialog();
                    listener.onConfirm();
                })
                .create());
    }

    // A locked (adult) category asks for the parental password; with none set it opens at once.
    public static void showChildCountDialog(Activity activity, int position, PasswordPrompt prompt) {
        ActivityDialog settings = new ActivityDialog(activity, 12);
        // With no password stored, the prompt's callback runs at once and no dialog opens.
        if (settings.getAdultPassword().isEmpty()) {
            prompt.onPasswordAccepted();
            return;
        }
        EditText field = new EditText(activity);
        field.setHint("Password");
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Parental control")
                .setView(field)
                .setPositiveButton("OK", null)
                .setNegativeButton("Cancel", (d, which) -> closeDialog())
                .create();
        // The positive button is fetched only after keep has shown the dialog, and its click
        // listener is then replaced, so a click does not dismiss the dialog by default.
        keep(dialog);
        // The check keeps the dialog open on a wrong password.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new SettingsClickListener(field, activity, settings, prompt, 1));
    }

    // ----- sort order of a list: type 1 live, 2 movies, 3 series

    private static String orderKey(int type) {
        // For example, 3 gives "series_order" and 2 gives "movie_order"; 1 and any other value
        // give "live_order".
        return type == 3 ? "series_order" : type == 2 ? "movie_order" : "live_order";
    }

    private static void showOrder(Activity activity, int type, Runnable onChosen) {
        // The settings' preferences object is cast to SharedPreferences; a stored true means
        // reverse order.
        SharedPreferences prefs = (SharedPreferences) new ActivityDialog(activity, 12).preferences;
        String key = orderKey(type);
        // true checks row 1 (Reverse order); false or no stored value checks row 0 (Normal order).
        int checked = prefs.getBoolean(key, false) ? 1 : 0;
        keep(new AlertDialog.Builder(activity)
                .setTitle("Sort order")
                .setSingleChoiceItems(new String[]{"Normal order", "Reverse order"}, checked, (dialog, which) -> {
                    // Picking a row saves at once: row 1 stores true, row 0 stores false. apply
                    // updates the in-memory preferences immediately, so the callback that runs
                    // after closing reads the new order.
                    prefs.edit().putBoolean(key, which == 1).apply();
                    closeDialog();
                    onChosen.run();
                })
                .setNegativeButton("Cancel", (dialog, which) -> closeDialog())
                .create());
    }

    /**
     * The showFilterDialog overloads differ only in which listener method runs after a choice:
     * onReload, onConfirm or onCancel.
     */
    public static void showFilterDialog(Activity activity, int type, DialogActionListener listener) {
        showOrder(activity, type, listener::onReload);
    }

    public static void showFilterDialog(Activity activity, int type, ReloadListener listener) {
        showOrder(activity, type, listener::onReload);
    }

    public static void showFilterDialog(Activity activity, int type, FilterConfirmListener listener) {
        showOrder(activity, type, listener::onConfirm);
    }

    public static void showFilterDialog(Activity activity, int type, dialogs.DialogCallback listener) {
        showOrder(activity, type, listener::onCancel);
    }

    // The playlist picker reads the order on its next load.
    public static void showFilterDialog(Activity activity, int type, PlaylistListener listener) {
        // Nothing runs after the choice for this listener.
        showOrder(activity, type, () -> { });
    }

    // The channel picker redraws its current selection in the new order.
    public static void show(Activity activity, int type, ItemClickListener listener) {
        showOrder(activity, type, listener::onFocusChanged);
    }

    // ----- the panel's popup: an image the panel config turns on ("popup_ads", "popup_ads_image")

    public static void showPopupAdsDialog(Activity activity) {
        // Nothing is shown unless "popup_ads" is true and "popup_ads_image" holds a non-empty
        // address.
        SharedPreferences prefs = (SharedPreferences) new ActivityDialog(activity, 12).preferences;
        String image = prefs.getString("popup_ads_image", "");
        if (!prefs.getBoolean("popup_ads", false) || image.isEmpty()) {
            return;
        }
        ImageView view = new ImageView(activity);
        view.setAdjustViewBounds(true);
        // Picasso loads asynchronously, so the dialog opens at once and the picture fills in when
        // it arrives.
        Picasso.get().load(image).into(view);
        keep(new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton("Close", (dialog, which) -> closeDialog())
                .create());
    }
}
