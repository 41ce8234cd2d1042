package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;

/** Shown while a saved account signs in again to its server. */
public final class WelcomeDialog extends ProgressDialog {

    public final String url;

    public WelcomeDialog(Activity activity, String url) {
        super(activity);
        this.url = url;
        setMessage("Connecting to " + url + " ...");
        setCancelable(false);
    }
}
