/*
 * Blurs a bitmap by first scaling it, then running a box blur three times along rows and three
 * times down columns over its ARGB pixel array. Each pass keeps running channel sums, so its cost
 * grows with the pixel count, not the radius. Two arrays are swapped between passes; edge
 * positions are clamped, so border pixels repeat past the ends.
 */
package androidx.victortech.material;

import android.graphics.Bitmap;

/** Blurs the details screens' backdrops. */
public final class BlurImage {

    private BlurImage() {
    }

    /**
     * A blurred copy of bitmap, first scaled by scale, with a box blur of the given radius run
     * three times across and down (close to a Gaussian). A radius below 1 returns the scaled copy.
     */
    public static Bitmap fastBlur(Bitmap bitmap, float scale, int radius) {
        // Math.max keeps each side at least 1 pixel; for example, 100x40 at scale 0.01 gives 1x1,
        // not 1x0.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        // The copy is mutable ARGB_8888 so setPixels can write back; filter false scales by
        // nearest neighbour.
        Bitmap blurred = Bitmap.createScaledBitmap(bitmap, width, height, false)
                .copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return blurred;
        }
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        blurred.getPixels(pixels, 0, width, 0, 0, width, height);
        // Rows go from pixels into buffer and columns back into pixels, so each round ends with
        // the result in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /** One box-blur pass along rows (horizontal) or columns, from source into target. */
    private static void boxBlur(int[] source, int[] target, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // For example, radius 2 averages 5 pixels.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            // The seed window is centred on position 0; clamped indices make the first pixel count
            // radius+1 times, i.e. 3 times for radius 2.
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int pixel = source[index(line, clamp(i, length), width, horizontal)];
                // >>> keeps alpha unsigned, since >> would sign-extend values of 128 and up.
                a += pixel >>> 24;
                r += (pixel >> 16) & 0xff;
                g += (pixel >> 8) & 0xff;
                b += pixel & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each average; channels stay within 0..255, so the
                // shifted fields don't overlap.
                target[index(line, i, width, horizontal)] =
                        (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                // Slides the window one step: the pixel at i-radius leaves and the one at
                // i+radius+1 enters, both clamped to the line's ends.
                int out = source[index(line, clamp(i - radius, length), width, horizontal)];
                int in = source[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int index(int line, int position, int width, boolean horizontal) {
        // Column mode steps by width through the row-major array.
        return horizontal ? line * width + position : position * width + line;
    }

    private static int clamp(int position, int length) {
        // This assumes length is at least 1, which the Math.max calls in fastBlur guarantee.
        return position < 0 ? 0 : Math.min(position, length - 1);
    }
}
