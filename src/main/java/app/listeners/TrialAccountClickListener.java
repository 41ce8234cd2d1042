package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.victortech.utils.NetworkUtils;

import app.callback2.ActivityCallback;
import app.callback2.IptvLoadTask;
import app.callback2.LoginRequest;
import app.models.ProfileItem;
import app.util.Constants;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.TrialAccountActivity;
import selnetor.binge4k.activity.UsersListActivity;

/**
 * Handles the trial account screen. Mode 0 goes back to the user list, mode 2 signs in with the
 * trial account, and any other mode requests a trial.
 */
public final class TrialAccountClickListener implements View.OnClickListener {
    public final int mode;
    public final TrialAccountActivity activity;

    public TrialAccountClickListener(TrialAccountActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int defaultMode = TrialAccountActivity.DEFAULT_MODE;
                Intent intent = new Intent(this.activity, UsersListActivity.class);
                intent.setFlags(67108864);
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            }
            case 2: {
                // Signs in with the trial account the panel gave, as the sign-in form does. The
                // result is handled by ActivityCallback mode 22.
                ProfileItem account = this.activity.trialAccount;
                new LoginRequest(new ActivityCallback(activity, 22), account.url, Constants.buildLoginParams(account.username, account.password)).execute(null);
                break;
            }
            default: {
                int defaultMode = TrialAccountActivity.DEFAULT_MODE;
                // With no connection, the user sees a toast and no request is sent.
                if (!NetworkUtils.isConnected(activity)) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Sends add_trial for the current userName. The result is handled by
                    // ActivityCallback mode 22.
                    new IptvLoadTask(new ActivityCallback(activity, 22), this.activity.apiClient.buildRequest("add_trial", this.activity.userName, "", "", "")).execute(null);
                    return;
                }
            }
        }
    }

}
