package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

/** The sheet the launcher shows when it starts with no network: try again, or leave. */
public final class SideSheet {

    private SideSheet() {
    }

    public static void showNoInternet(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("No internet connection")
                .setMessage("Check the network connection and try again.")
                .setCancelable(false)
                .setPositiveButton("Retry", (dialog, which) -> activity.recreate())
                .setNegativeButton("Exit", (dialog, which) -> activity.finish())
                .show();
    }
}
