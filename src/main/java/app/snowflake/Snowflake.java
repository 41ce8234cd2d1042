/*
 * Holds the x position (phase), y position, velocity, size and alpha of one falling flake, and
 * draws it as a scaled bitmap or, when there is none, a white filled circle. Its randomness comes
 * from the host, whose target must be a Random: host.nextRandomInt picks size and alpha, and the
 * Random itself picks angle, x and y. The constructor calls reset, so every field is set before
 * the first draw.
 */
package app.snowflake;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import b5.SnowfallConfig;

import java.util.Objects;

import java.util.Random;

public final class Snowflake {
    public final SnowfallConfig config;
    public boolean needsReset;
    public double phase;
    public int size;
    public double y;
    public double velocityX;
    public double velocityY;
    public int alpha;
    public Bitmap bitmap;
    public Paint paint;
    public boolean active;

    public final ForwardingListener host;

    public Snowflake(ForwardingListener host, SnowfallConfig cfg) {
        this.host = host;
        this.config = cfg;
        this.alpha = 255;
        this.needsReset = true;
        reset(null);
    }

    /**
     * A bitmap is drawn with its top-left corner at (phase, y), while a circle is centred there
     * with radius size, so the two forms sit differently at the same coordinates.
     */
    public final void draw(Canvas canvas) {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            float f = (float) this.phase;
            float y = (float) this.y;
            canvas.drawBitmap(bitmap, f, y, this.getPaint());
        } else {
            canvas.drawCircle((float) this.phase, (float) this.y, (float) this.size, this.getPaint());
        }
    }

    /**
     * Created once and reused: flag 1 is ANTI_ALIAS_FLAG, and -1 is opaque white. The alpha set in
     * reset therefore stays on this same Paint.
     */
    public final Paint getPaint() {
        if (this.paint == null) {
            Paint paint = new Paint(1);
            paint.setColor(-1);
            paint.setStyle(Paint.Style.FILL);
            this.paint = paint;
        }
        Paint paint = this.paint;
        Objects.requireNonNull(paint);
        return paint;
    }

    public final boolean isOnScreen() {
        // Always true while needsReset is set. Otherwise y must lie strictly between 0 and
        // config.b, so y exactly 0 counts as off screen.
        return this.needsReset || (this.y > (double) 0 && this.y < (double) this.config.b);
    }

    public final void reset(Double y) {
        this.needsReset = true;
        Random r = (Random) host.target;
        SnowfallConfig config = this.config;
        int maxY = config.b;
        int minSize = config.f;
        int maxSize = config.g;
        this.size = host.nextRandomInt(minSize, maxSize, true);


        if (config.l != null) {
            Bitmap src = (Bitmap) config.l;
            // With a bitmap configured, each reset makes a new size-by-size copy.
            this.bitmap = Bitmap.createScaledBitmap(src, this.size, this.size, false);
        }

        // Size maps linearly to speed. For example, sizes 2 to 10 and speeds 4 to 8 give size 6 a
        // zoomFactor of 0.5 and a velocity of 6. Equal min and max sizes give factor 0, so the
        // speed is the minimum and no division by zero occurs.
        float zoomFactor = maxSize == minSize ? 0f : (float) (this.size - minSize) / (maxSize - minSize);
        int maxSpeed = config.i;
        int minSpeed = config.h;
        float velocity = zoomFactor * (maxSpeed - minSpeed) + minSpeed;
        int maxAngle = config.e;

        int maxc = maxAngle + 1;
        // The angle's magnitude is below e+1 degrees on either side. Sine gives the x share and
        // cosine the y share, so 0 degrees falls straight down at full speed.
        double angle = r.nextDouble() * (double) maxc * (r.nextBoolean() ? 1 : -1);

        this.velocityX = (double) velocity * Math.sin(Math.toRadians(angle)); // sin(angle) * velocity
        this.velocityY = (double) velocity * Math.cos(Math.toRadians(angle));
        this.alpha = host.nextRandomInt(config.c, config.d, false);
        this.getPaint().setAlpha(this.alpha);

        int range = config.a;
        int width = range + 1;
        this.phase = r.nextDouble() * (double) width;


        if (y != null) {
            this.y = y;
            return;
        } else {
            // Uniform in [0, b+1). When config.k is false the value is shifted into [-(b+size),
            // 1-size); for example, b 1000 and size 5 give a y between -1005 and -4, above the top
            // edge.
            this.y = r.nextDouble() * (double) (maxY + 1);
            if (!this.config.k) {
                this.y = this.y - maxY - this.size;
            }
        }

    }


}
