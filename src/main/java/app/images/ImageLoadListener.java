package app.images;

import android.graphics.Bitmap;

/** A background image arrived, or could not be loaded and the placeholder shows. */
public interface ImageLoadListener {
    void onBitmapLoaded(Bitmap bitmap);

    void setPlaceholder();
}
