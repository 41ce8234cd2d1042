/*
 * Extends the media3 player view with a centred volume icon and a brightness swipe: the
 * constructor adds the hidden 48 dp icon and a gesture detector, setBrightnessControl turns the
 * swipe on, and dispatchTouchEvent gives touches to the detector before the player's own handling.
 */
package selnetor.binge4k.utils.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import app.controls.BrightnessController;

/**
 * The players' PlayerView: a volume indicator over the video, and vertical swipes on the left half
 * that change the screen brightness.
 */
public class CustomPlayerView extends PlayerView {
    public final ImageView volumeIcon;
    public BrightnessController brightnessControl;
    public final GestureDetector gestureDetector;
    // Posted 800 ms after the last volume key; both names are used by the player screens.
    public final Runnable hideVolumeRunnable = () -> CustomPlayerView.this.volumeIcon.setVisibility(View.GONE);
    /**
     * Both fields hold the same Runnable instance, so removing either one from a handler cancels
     * the pending hide.
     */
    public final Runnable volumeIndicatorRunnable = hideVolumeRunnable;

    public CustomPlayerView(Context context) {
        this(context, null);
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        volumeIcon = new ImageView(context);
        volumeIcon.setVisibility(View.GONE);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        addView(volumeIcon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A scroll is declined when no controller is set, when the gesture began on the
                // right half, when it is no more vertical than horizontal, or when the height is
                // zero, which would break the division below.
                if (brightnessControl == null || e1 == null || e1.getX() > getWidth() / 2f
                        || Math.abs(distanceY) <= Math.abs(distanceX) || getHeight() == 0) {
                    return false;
                }
                // distanceY is the previous position minus the current one, so an upward swipe is
                // positive; it is passed as a fraction of the view height, e.g. 50 px up on a 1000
                // px view gives 0.05.
                brightnessControl.changeBrightness(distanceY / getHeight());
                return true;
            }
        });
    }

    public void setBrightnessControl(BrightnessController brightnessController) {
        this.brightnessControl = brightnessController;
    }

    /** Shows the volume indicator, as on or muted. */
    public void setIconVolume(boolean on) {
        volumeIcon.setImageResource(on ? android.R.drawable.ic_lock_silent_mode_off : android.R.drawable.ic_lock_silent_mode);
        volumeIcon.setVisibility(View.VISIBLE);
    }

    /** Marks the indicator while the loudness boost is at work. */
    public void setHighlight(boolean highlight) {
        volumeIcon.setActivated(highlight);
        volumeIcon.setAlpha(highlight ? 1f : 0.8f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A consumed scroll ends the event here, so the player's controls do not react to the
        // swipe.
        if (brightnessControl != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
