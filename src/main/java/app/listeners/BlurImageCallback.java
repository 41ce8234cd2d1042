/*
 * Receives the result of a Picasso image load for a movie or series details screen and puts either
 * a blurred copy of the bitmap or the screen's theme image into the given ImageView. The mode
 * fixed at construction decides which activity type the stored BaseActivity is cast to: 0 for
 * DetailsMovieActivity, any other value for DetailsSeriesActivity, so a mismatched pair throws
 * ClassCastException on the first callback. Each callback checks isFinishing first so nothing is
 * drawn into a closing screen. Picasso holds a Target only weakly, so the creator must keep a
 * reference until a callback arrives.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.victortech.BaseActivity;
import androidx.victortech.material.BlurImage;

import java.util.Random;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import app.util.Constants;
import selnetor.binge4k.activity.DetailsMovieActivity;
import selnetor.binge4k.activity.DetailsSeriesActivity;

public final class BlurImageCallback implements Target {

    /**
     * Picks the cast in both callbacks; only 0 is singled out, and every other value takes the
     * series path.
     */
    public final int mode;
    public final BaseActivity activity;
    public final ImageView imageView;

    public BlurImageCallback(BaseActivity baseActivity, ImageView imageView, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.imageView = imageView;
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        switch (mode) {
            case 0:
                DetailsMovieActivity activity0 = (DetailsMovieActivity) this.activity;
                if (!activity0.isFinishing()) {
                    imageView.setImageResource(activity0.themeResId);
                }
                break;
            default:
                DetailsSeriesActivity activity = (DetailsSeriesActivity) this.activity;
                if (!activity.isFinishing()) {
                    imageView.setImageResource(activity.themeResId);
                }
                break;
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        switch (mode) {
            case 0:
                DetailsMovieActivity activity = (DetailsMovieActivity) this.activity;
                ImageView imageView = this.imageView;
                // A null bitmap is ignored, leaving the ImageView as it was.
                if (activity.isFinishing() || bitmap == null) {
                    return;
                }
                // The blur uses a scale of 1.0 and the radius stored in the activity's repository;
                // if fastBlur throws, the exception is dropped and the view keeps its previous
                // image.
                try {
                    imageView.setImageBitmap(BlurImage.fastBlur(bitmap, 1.0f, activity.repository.getBlurRadius()));
                    return;
                } catch (Exception e2) {
                    Random random = Constants.random;
                    return;
                }
            default:
                DetailsSeriesActivity activity0 = (DetailsSeriesActivity) this.activity;
                ImageView imageView0 = this.imageView;
                if (activity0.isFinishing() || bitmap == null) {
                    return;
                }
                try {
                    imageView0.setImageBitmap(BlurImage.fastBlur(bitmap, 1.0f, activity0.repository.getBlurRadius()));
                    return;
                } catch (Exception e2) {
                    Random random = Constants.random;
                    return;
                }
        }
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {}
}
