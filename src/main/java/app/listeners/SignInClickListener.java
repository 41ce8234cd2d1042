/*
 * Handles the sign-in screen's buttons, selected by the mode given at construction. Mode 0
 * validates the form and starts a login request; modes 1, 2 and any other value open the users
 * list, the VPN screen or the trial account screen and close sign-in. Validation clears old errors
 * and checks the password, username and server address. It also rejects any address that contains
 * a blacklisted entry. It then either focuses the first field with an error or, when the device is
 * connected, sends the credentials through LoginRequest with an ActivityCallback of mode 20.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.victortech.material.Toasty;
import androidx.victortech.utils.NetworkUtils;

import java.util.ArrayList;

import app.callback2.ActivityCallback;
import app.callback2.LoginRequest;
import config.AppConfig;
import app.models.DnsItem;
import app.util.Constants;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.OpenVPNActivity;
import selnetor.binge4k.activity.SignInActivity;
import selnetor.binge4k.activity.TrialAccountActivity;
import selnetor.binge4k.activity.UsersListActivity;

public final class SignInClickListener implements View.OnClickListener {

    public final int mode;
    public final SignInActivity activity;

    public SignInClickListener(SignInActivity signInActivity, int mode) {
        this.mode = mode;
        this.activity = signInActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                View focusView;
                int blacklisted = 0;
                // Old errors are cleared first so the getError checks below reflect only this
                // attempt.
                activity.userNameInput.setError(null);
                activity.passwordInput.setError(null);
                activity.anyNameInput.setError(null);

                // When urlLayout's visibility is 8 the address is not typed. It is taken from the
                // DNS entry at the adapter's focusPosition in the list held by dnsAdapter.context,
                // and a fixed default is used if that entry's url is empty.
                if (activity.urlLayout.getVisibility() == 8) {
                    String urlText = ((DnsItem) ((ArrayList) activity.dnsAdapter.context)
                            .get(activity.dnsAdapter.focusPosition)).url;
                    if (urlText.isEmpty()) {
                        urlText = "https://provider.example";
                    }
                    activity.urlInput.setText(urlText);
                }
                String gtAnyName = activity.anyNameInput.getText().toString();
                String gtUser = activity.userNameInput.getText().toString();
                String gtPass = activity.passwordInput.getText().toString();
                // Spaces are removed anywhere in the address, not only at its ends.
                String gtUrl = activity.urlInput.getText().toString().replace(" ", "");

                int hasError = 0;

                if (TextUtils.isEmpty(gtPass)) {
                    hasError = 1;
                    activity.passwordInput.setError(Constants.formatError(activity.getString(R.string.err_cannot_empty)));
                } else if (gtPass.endsWith(" ")) {
                    hasError = 1;
                    activity.passwordInput.setError(Constants.formatError(activity.getString(R.string.err_pass_end_space)));
                }

                if (TextUtils.isEmpty(gtUser)) {
                    hasError = 1;
                    activity.userNameInput.setError(Constants.formatError(activity.getString(R.string.err_cannot_empty)));
                } else if (TextUtils.isEmpty(gtAnyName)) {
                    activity.anyNameInput.setText(gtUser);
                }

                if (TextUtils.isEmpty(gtUrl)) {
                    hasError = 1;
                    activity.urlInput.setError(Constants.formatError(activity.getString(R.string.err_cannot_empty)));
                }

                if (hasError != 0) {
                    // Focus goes to the first field with an error, checked in the order password,
                    // username, address.
                    if (activity.passwordInput.getError() != null) {
                        focusView = activity.passwordInput;
                    } else if (activity.userNameInput.getError() != null) {
                        focusView = activity.userNameInput;
                    } else if (activity.urlInput.getError() != null) {
                        focusView = activity.urlInput;
                    } else {
                        focusView = null;
                    }
                } else {
                    hasError = 0;
                    focusView = null;
                }

                // Case-insensitive substring match: an entry of AbC blocks any address containing
                // abc, and the loop stops at the first match.
                if (!AppConfig.blacklist.isEmpty()) {
                    int blackListIndex = 0;
                    while (true) {
                        if (blackListIndex < AppConfig.blacklist.size()) {
                            if (gtUrl.toLowerCase().contains(((DnsItem) AppConfig.blacklist.get(blackListIndex)).url.toLowerCase())) {
                                blacklisted = 1;
                                break;
                            } else {
                                blackListIndex++;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // A blacklisted address overrides the form result and focuses the address field
                // even when every field was filled.
                if (blacklisted != 0) {
                    Toasty.makeText(activity, activity.getString(R.string.blackList), 0);
                    focusView = activity.urlInput;
                    hasError = 1;
                }

                // The request goes ahead when there is no error or no field to focus; without a
                // network connection only a toast is shown.
                if (hasError == 0 || focusView == null) {
                    if (!NetworkUtils.isConnected(activity)) {
                        Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), 0);
                        break;
                    } else {
                        // The fields are read again here, with spaces stripped from the address,
                        // and the ActivityCallback with mode 20 is handed to the request.
                        new LoginRequest(new ActivityCallback(activity, 20), activity.urlInput.getText().toString().replace(" ", ""), Constants.buildLoginParams(activity.userNameInput.getText().toString(), activity.passwordInput.getText().toString())).execute(null);
                        break;
                    }
                } else {
                    focusView.requestFocus();
                    break;
                }

            case 1:
                int DEFAULT_FLAG = SignInActivity.DEFAULT_FLAG;
                Intent intent1 = new Intent(activity, UsersListActivity.class);
                // Each screen switch uses the same flag value, starts the target activity and then
                // finishes sign-in.
                intent1.setFlags(67108864);
                activity.startActivity(intent1);
                activity.finish();
                break;

            case 2:
                int DEFAULT_FLAG2 = SignInActivity.DEFAULT_FLAG;
                Intent intent2 = new Intent(activity, OpenVPNActivity.class);
                intent2.setFlags(67108864);
                activity.startActivity(intent2);
                activity.finish();
                break;

            default:
                int DEFAULT_FLAG3 = SignInActivity.DEFAULT_FLAG;
                Intent intent0 = new Intent(activity, TrialAccountActivity.class);
                intent0.setFlags(67108864);
                activity.startActivity(intent0);
                activity.finish();
                break;
        }
    }
}
