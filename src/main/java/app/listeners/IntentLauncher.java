package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.dialogs.PasswordPrompt;

/**
 * Starts the intent held for a locked item once the parental password is accepted.
 */
public final class IntentLauncher implements PasswordPrompt {
    public final int kind;
    public final Activity activity;
    public final Intent intent;

    public IntentLauncher(int kind, Activity activity, Intent intent) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onPasswordAccepted() {
        activity.startActivity(intent);
    }
}
