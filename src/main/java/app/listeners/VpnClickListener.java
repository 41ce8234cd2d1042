/*
 * Handles the VPN screen's buttons, with the mode set at construction choosing the action. Modes 0
 * and 1 switch between the browse panel and the URL panel. Whether the URL field is shown then
 * decides where the connect button gets its configuration: it hands the URL and credentials to
 * MultiTaskRunnable on a new thread when the field is shown, and uses configContent otherwise. Any
 * mode above 2 opens a file chooser for a configuration file.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.victortech.material.Toasty;

import app.util.Constants;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.OpenVPNActivity;

/**
 * Handles the browse/URL mode toggles, VPN login validation and picking a config file.
 */
public final class VpnClickListener implements View.OnClickListener {

    public final int mode;
    public final OpenVPNActivity activity;

    public VpnClickListener(OpenVPNActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.findViewById(R.id.ll_browse).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.ll_url).setVisibility(View.GONE);
                break;

            case 1:
                activity.findViewById(R.id.ll_browse).setVisibility(View.GONE);
                activity.findViewById(R.id.ll_url).setVisibility(View.VISIBLE);
                break;

            case 2:
                OpenVPNActivity act = this.activity;

                // Clearing these errors first lets the getError checks below see only this
                // attempt's problems.
                act.userNameField.setError(null);
                act.passwordField.setError(null);

                String user = act.userNameField.getText().toString();
                String pass = act.passwordField.getText().toString();
                String urlInput = act.urlField.getText().toString();

                boolean hasValidationError = false;
                View focusView = null;

                // Validate Password
                if (TextUtils.isEmpty(pass)) {
                    act.passwordField.setError(Constants.formatError(act.getString(R.string.err_cannot_empty)));
                    hasValidationError = true;
                } else if (pass.endsWith(" ")) {
                    act.passwordField.setError(Constants.formatError(act.getString(R.string.err_pass_end_space)));
                    hasValidationError = true;
                }

                // Validate Username
                if (TextUtils.isEmpty(user)) {
                    act.userNameField.setError(Constants.formatError(act.getString(R.string.err_cannot_empty)));
                    hasValidationError = true;
                }

                // Focus prefers the password field, then the username.
                if (hasValidationError) {
                    if (act.passwordField.getError() != null) {
                        focusView = act.passwordField;
                    } else if (act.userNameField.getError() != null) {
                        focusView = act.userNameField;
                    }
                }

                // Validate URL Mode
                if (act.urlField.isShown() && TextUtils.isEmpty(urlInput)) {
                    act.urlField.setError(Constants.formatError(act.getString(R.string.err_cannot_empty)));
                    if (focusView == null) {
                        focusView = act.urlField;
                    }
                    hasValidationError = true;
                }

                // Every validation error above also sets a field to focus, so this branch covers
                // all failures.
                if (hasValidationError && focusView != null) {
                    focusView.requestFocus();
                } else if (act.urlField.isShown()) {
                    // With the URL field shown, the URL and credentials go to MultiTaskRunnable
                    // with mode 0 on a new thread, keeping that work off the click handler's
                    // thread.
                    new Thread(new MultiTaskRunnable(act, urlInput, user, pass, 0)).start();
                } else if (!act.configContent.isEmpty()) {
                    act.connectVpn(act.configContent, user, pass);
                } else {
                    Toasty.makeText(act, Boolean.TRUE, "Failed to fetch VPN configuration.", 0);
                }
                break;

            default:
                // File browse button
                activity.browseButton.setBackgroundResource(R.drawable.focused_btn_primary);
                Intent filePickIntent = new Intent("android.intent.action.GET_CONTENT");
                filePickIntent.setType("*/*");
                filePickIntent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/x-openvpn-profile", "text/plain"});
                filePickIntent.addCategory("android.intent.category.OPENABLE");
                activity.filePickerLauncher.launch(Intent.createChooser(filePickIntent, "Select VPN Configuration File"));
                break;
        }
    }
}
