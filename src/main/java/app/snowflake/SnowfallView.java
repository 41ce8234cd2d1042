/*
 * Flake motion and drawing run as a loop across two threads. onDraw draws the on-screen flakes and
 * posts one moveFlakes step to the SnowflakesThread handler; that step moves every flake and asks
 * for the next frame, which draws and posts again. Both sides lock the flakes list, and
 * onSizeChanged rebuilds the list under the same lock.
 */
package app.snowflake;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import b5.SnowfallConfig;

/**
 * Falling snow over the Christmas home. The flakes are moved on a SnowflakesThread and drawn on
 * the main thread; a flake that leaves the bottom starts again at the top.
 */
public final class SnowfallView extends View {

    // Indexes into AttributeIds.attributeIds, which lists the SnowfallView attributes by name.
    private static final int ALPHA_MAX = 0, ALPHA_MIN = 1, ANGLE_MAX = 2, IMAGE = 3, SIZE_MAX = 4,
            SIZE_MIN = 5, SPEED_MAX = 6, SPEED_MIN = 7, ALREADY_FALLING = 8, FADING = 9, NUM = 10;

    private final int count;
    private final SnowfallConfig params = new SnowfallConfig();
    private final boolean fading;
    private final ForwardingListener random = new ForwardingListener(0);
    private final ArrayList<Snowflake> flakes = new ArrayList<>();
    /**
     * Created in onAttachedToWindow and null before it, which is why onDraw and
     * onVisibilityChanged check it.
     */
    private SnowflakesThread thread;

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, AttributeIds.attributeIds);
        try {
            // Without attributes the view makes 200 flakes.
            count = a.getInt(NUM, 200);
            params.c = a.getInt(ALPHA_MIN, 150);
            params.d = a.getInt(ALPHA_MAX, 250);
            params.e = a.getInt(ANGLE_MAX, 10);
            // Size defaults are in dp converted to pixels; at density 2 the defaults are 4 and 16
            // px.
            params.f = a.getDimensionPixelSize(SIZE_MIN, (int) (2 * density));
            params.g = a.getDimensionPixelSize(SIZE_MAX, (int) (8 * density));
            params.h = a.getInt(SPEED_MIN, 2);
            params.i = a.getInt(SPEED_MAX, 8);
            params.k = a.getBoolean(ALREADY_FALLING, false);
            fading = a.getBoolean(FADING, false);
            Drawable image = a.getDrawable(IMAGE);
            if (image instanceof BitmapDrawable) {
                params.l = ((BitmapDrawable) image).getBitmap();
            }
        } finally {
            // The TypedArray is recycled even when reading an attribute throws.
            a.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        thread = new SnowflakesThread();
    }

    @Override
    protected void onDetachedFromWindow() {
        thread.quit();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height go into params before the flakes are built, since each Snowflake is
        // made from params.
        params.a = w;
        params.b = h;
        synchronized (flakes) {
            flakes.clear();
            for (int i = 0; i < count; i++) {
                flakes.add(new Snowflake(random, params));
            }
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Pending steps are dropped, and onDraw posts no new one unless the view is VISIBLE, so
        // the loop stops.
        if (visibility == GONE && thread != null) {
            thread.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (flakes) {
            for (Snowflake flake : flakes) {
                if (flake.isOnScreen()) {
                    flake.draw(canvas);
                }
            }
        }
        if (thread != null && getVisibility() == VISIBLE) {
            // Clearing first keeps at most one step pending, however often the view is drawn.
            thread.handler.removeCallbacksAndMessages(null);
            thread.handler.postDelayed(this::moveFlakes, 5);
        }
    }

    // One step of every flake: it moves by its velocity, fades near the bottom when fading is on,
    // and starts again above the top once it has left the view.
    private void moveFlakes() {
        synchronized (flakes) {
            for (Snowflake flake : flakes) {
                flake.needsReset = false;
                flake.phase += flake.velocityX;
                flake.y += flake.velocityY;
                if (flake.y > params.b) {
                    // A flake past the bottom restarts one flake size above the top, so it slides
                    // in rather than appearing inside the view.
                    flake.reset(Double.valueOf(-flake.size));
                } else if (fading) {
                    // Alpha falls linearly to zero at the bottom, e.g. alpha 200 at y 750 of
                    // height 1000 gives 50; the clamp keeps the value in Paint's 0 to 255 range.
                    int alpha = (int) (flake.alpha * (params.b - flake.y) / params.b);
                    flake.getPaint().setAlpha(Math.max(0, Math.min(255, alpha)));
                }
            }
        }
        // Called from the handler thread, this requests the next onDraw, which draws and posts the
        // following step.
        postInvalidateOnAnimation();
    }
}
