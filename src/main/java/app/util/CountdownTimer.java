package app.util;

import android.app.Activity;
import android.os.CountDownTimer;

/**
 * The player's timers: when the time set in the panel config runs out the player closes.
 * Kind 1 is the movie player's sleep countdown, kind 2 the live player's idle timeout.
 */
public final class CountdownTimer extends CountDownTimer {

    public final Activity owner;
    public final int kind;

    public CountdownTimer(Activity owner, long millis, int kind) {
        super(millis, 1000L);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (!owner.isFinishing()) {
            owner.finish();
        }
    }
}
