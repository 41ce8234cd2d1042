/*
 * Applies one speed reading to the network speed screen held as the target of an ActivityCallback,
 * with the mode choosing how. Mode 0 snaps the needle to currentAngle and shows the total speed.
 * Any other value animates the needle and shows the download speed. Both paths format the number
 * with NetworkSpeedActivity.formatSpeed and use the lastAngle and currentAngle already set on the
 * activity.
 */
package app.listeners;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import app.callback2.ActivityCallback;
import selnetor.binge4k.activity.NetworkSpeedActivity;

/**
 * Updates the network speed screen.
 * Switches on 'mode' to perform the correct logic.
 */
public final class SpeedUpdater implements Runnable {
    public final int mode;
    public final ActivityCallback holder;
    public final double speed;

    public SpeedUpdater(ActivityCallback activityCallback, double speed, int mode) {
        this.mode = mode;
        this.holder = activityCallback;
        this.speed = speed;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                SpeedUpdater.updateTotalSpeed(this.holder, this.speed);
                break;
            default:
                SpeedUpdater.animateDownloadSpeed(this.holder, this.speed);
                break;
        }
    }

    private static void updateTotalSpeed(ActivityCallback callback, double downloadSpeed) {
        // callback.target must be a NetworkSpeedActivity, or this cast throws.
        NetworkSpeedActivity activity = (NetworkSpeedActivity) callback.target;
        // The needle jumps straight to currentAngle with no animation.
        activity.speedNeedle.setRotation(activity.currentAngle);
        activity.totalSpeedText.setText("Total Speed: " + NetworkSpeedActivity.formatSpeed(downloadSpeed));
    }

    private static void animateDownloadSpeed(ActivityCallback callback, double downloadSpeed) {
        NetworkSpeedActivity activity = (NetworkSpeedActivity) callback.target;
        // Rotates from lastAngle to currentAngle about the needle's own centre, since both pivots
        // are half its size; for example 30 to 90 degrees sweeps 60 degrees at an even rate over
        // 500 ms.
        Animation rotateAnimation = new RotateAnimation(activity.lastAngle, activity.currentAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(500L);
        activity.speedNeedle.startAnimation(rotateAnimation);
        activity.downloadSpeedText.setText("Download Speed: " + NetworkSpeedActivity.formatSpeed(downloadSpeed));
    }
}
