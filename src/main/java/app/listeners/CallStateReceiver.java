/*
 * Pauses or stops radio playback when a broadcast arrives, with the branch chosen by the kind
 * given at construction. Kind 0 reads the call state extra and only clears the player's
 * play-when-ready flag. Any other kind calls stopRadio on the activity. Both branches act only
 * while the player is set to play, and each catches and drops any exception so onReceive does not
 * throw.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Random;

import app.util.Constants;
import selnetor.binge4k.activity.RadioActivity;

public final class CallStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final RadioActivity activity;

    public CallStateReceiver(RadioActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        RadioActivity radioActivity = this.activity;
        switch (kind) {
            case 0:
                // Null when the broadcast has no state extra; the equals call below then throws,
                // and the catch absorbs it without touching the player.
                String stringExtra = intent.getStringExtra("state");
                try {
                    // Only offhook or ringing calls setPlayWhenReady(false). The idle state changes nothing here.
                    if (radioActivity.player.getPlayWhenReady() && (stringExtra.equals(TelephonyManager.EXTRA_STATE_OFFHOOK) || stringExtra.equals(TelephonyManager.EXTRA_STATE_RINGING))) {
                        radioActivity.player.setPlayWhenReady(false);
                    }
                } catch (Exception e) {
                    Random random = Constants.random;
                }
                break;
            default:
                try {
                    if (radioActivity.player.getPlayWhenReady()) {
                        radioActivity.stopRadio();
                    }
                } catch (Exception e) {
                    Random random = Constants.random;
                }
                break;
        }
    }
}
