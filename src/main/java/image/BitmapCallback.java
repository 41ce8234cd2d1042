package image;

import android.graphics.Bitmap;

/** A poster bitmap arrived, or the previous one must be dropped. */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void resetFlag();
}
