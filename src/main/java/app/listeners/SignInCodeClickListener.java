/*
 * Handles the buttons of the sign-in-by-activation-code screen, and the action number fixed at
 * construction picks the behaviour. Action 0 checks the entered code and sends it as an activation
 * request. Action 1 switches to player selection, and any other value switches to the VPN screen;
 * both of these close the current screen.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.victortech.utils.NetworkUtils;

import app.callback.CallbackDispatcher;
import app.callback2.RequestTask;
import app.util.Constants;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.OpenVPNActivity;
import selnetor.binge4k.activity.SelectPlayerActivity;
import selnetor.binge4k.activity.SignInCodeActivity;

public final class SignInCodeClickListener implements View.OnClickListener {
    public final int action;
    public final SignInCodeActivity activity;

    public SignInCodeClickListener(SignInCodeActivity activity, int id) {
        this.action = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View view2 = view;
        int id = this.action;
        SignInCodeActivity signInCodeActivity = this.activity;
        switch (id) {
            case 0:
                // The old error is cleared first, so an earlier message does not stay on the input
                // once the code has been corrected.
                signInCodeActivity.activationCodeInput.setError(null);
                boolean isEmpty = TextUtils.isEmpty(signInCodeActivity.activationCodeInput.getText().toString());
                View view3 = view2;
                // An empty code puts an error on the input and moves focus to it, and no request
                // is sent.
                if (isEmpty) {
                    signInCodeActivity.activationCodeInput.setError(Constants.formatError(signInCodeActivity.getString(R.string.err_cannot_empty)));
                    view3 = signInCodeActivity.activationCodeInput;
                    isEmpty = true;
                }
                if (isEmpty) {
                    if (view3 != null) {
                        view3.requestFocus();
                        break;
                    } else {
                        return;
                    }
                } else if (!NetworkUtils.isConnected(signInCodeActivity)) {
                    // Without a network connection, only a short toast is shown and nothing is
                    // sent.
                    Toast.makeText(signInCodeActivity, signInCodeActivity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The request is built for get_activation_code with the entered text as its
                    // last argument. It is started with a dispatcher of type 18 bound to this
                    // activity.
                    new RequestTask(new CallbackDispatcher(signInCodeActivity, 18), signInCodeActivity.deviceManager.buildRequest("get_activation_code", "", "", "", signInCodeActivity.activationCodeInput.getText().toString())).start(null);
                    return;
                }
            case 1:
                int i = SignInCodeActivity.curretnOS;
                // Both navigation actions start the next screen with an empty "from" extra and
                // then finish this activity, which removes it from the back stack.
                signInCodeActivity.startActivity(new Intent(signInCodeActivity, SelectPlayerActivity.class).setFlags(67108864).putExtra("from", ""));
                signInCodeActivity.finish();
                return;
            default:
                int i2 = SignInCodeActivity.curretnOS;
                signInCodeActivity.startActivity(new Intent(signInCodeActivity, OpenVPNActivity.class).setFlags(67108864).putExtra("from", ""));
                signInCodeActivity.finish();
                return;
        }
    }
}
