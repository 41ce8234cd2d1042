package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.victortech.material.ProgressDialog;

import app.channels.AdManager;
import app.ui.adapters.ActionClickListener;
import prefs.ActivityDialog;

/**
 * The report dialog: the user describes a problem with a movie, a series or the app, and Send
 * posts it to the panel as "post_report" with the signed-in user's name and password.
 */
public final class FeedbackDialog {

    public final Object activity;
    public final Object hostActivity;
    public final Object activityDialog;
    public final Object requestBuilder;
    public final Object progressDialog;
    public Dialog dialog;

    public FeedbackDialog(Activity activity) {
        this.activity = activity;
        this.hostActivity = activity;
        this.activityDialog = new ActivityDialog(activity, 12);
        this.requestBuilder = new AdManager(activity);
        this.progressDialog = new ProgressDialog(activity);
    }

    // The subject names what the report is about, for example "Movies - <title>".
    public void show(String subject) {
        Activity host = (Activity) this.activity;
        EditText message = new EditText(host);
        message.setHint("Describe the problem");
        message.setMinLines(3);
        AlertDialog d = new AlertDialog.Builder(host)
                .setTitle(subject)
                .setView(message)
                .setPositiveButton("Send", null)
                .setNegativeButton("Cancel", (di, which) -> close())
                .create();
        this.dialog = d;
        d.show();
        d.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new ActionClickListener(this, message, subject, 1));
    }

    public void showMessage(String subject) {
        show(subject);
    }

    public void close() {
        ((ProgressDialog) this.progressDialog).dismiss();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
