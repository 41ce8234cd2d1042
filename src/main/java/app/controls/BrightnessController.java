package app.controls;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Changes the player window's brightness for the swipe on the left half of the player view.
 */
public final class BrightnessController {
    public final Activity activity;

    public BrightnessController(Activity activity) {
        this.activity = activity;
    }

    /** Adds the given share of the full range (-1..1) to the window brightness, kept in 0.01..1. */
    public final void changeBrightness(float delta) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        float current = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
        params.screenBrightness = Math.max(0.01f, Math.min(1f, current + delta));
        activity.getWindow().setAttributes(params);
    }
}
