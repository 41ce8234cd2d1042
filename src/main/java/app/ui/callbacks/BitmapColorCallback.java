/*
 * Picasso load target that, once a bitmap arrives, passes it to the AndroidX Palette builder for
 * asynchronous colour extraction and sends the result to a callback chosen by kind. The target
 * object is cast differently per kind: kind 0 expects a MovieUiActivity, kind 1 a MovieViewHolder
 * and any other kind a MovieBannerViewHolder. In onBitmapLoaded a mismatched target and kind
 * throws ClassCastException inside the try block, so it is only logged. Load failures matter only
 * for kind 0, where they finish a pending refresh on the activity.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.Random;

import app.ui.adapters.MovieBannerViewHolder;
import app.ui.adapters.MovieViewHolder;
import app.callback.CallbackDispatcher;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import palette.PaletteCallback;
import util.RandomHolder;
import selnetor.binge4k.activity.ui.MovieUiActivity;

public final class BitmapColorCallback implements Target {
    /**
     * Selects the branch in both callbacks: 0 and 1 are matched explicitly, and every other value,
     * such as 2 or 5, takes the banner default branch.
     */
    public final int kind;
    public final Object target;

    public BitmapColorCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings("unused")
    private void release() {}

    @SuppressWarnings("unused")
    private void cleanup() {}

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        switch (kind) {
            case 0: {
                MovieUiActivity a = (MovieUiActivity) target;
                // Boolean.TRUE.equals treats a null flag as false. The flag is cleared before
                // refreshState runs, so a second failure does not refresh again.
                if (Boolean.TRUE.equals(a.refreshPending)) {
                    a.refreshPending = Boolean.FALSE;
                    MovieUiActivity.refreshState(a);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        switch (kind) {
            case 0: {
                try {
                    // generate with a listener runs off the calling thread, so this method returns
                    // before any colour is applied; the CallbackDispatcher receives the Palette
                    // later.
                    new androidx.palette.graphics.Palette.Builder(bitmap).generate(new CallbackDispatcher(this,24));
                } catch (Exception e) {
                    // The failure is logged and otherwise ignored.
                    Log.e("MovieUiActivity", "Error in color", e);
                    Random random = RandomHolder.random;
                }
                return;
            }
            case 1: {
                // A null bitmap returns before a Palette is built. Kind 0 has no such guard and
                // depends on its catch block instead.
                if (bitmap == null) return;
                try {
                    new androidx.palette.graphics.Palette.Builder(bitmap).generate(new PaletteCallback((MovieViewHolder) target, 3));
                } catch (Exception e) {
                    Log.e("AdapterMovieBanner", "Error in color", e);
                }
                return;
            }
            default: {
                if (bitmap == null) return;
                try {
                    new androidx.palette.graphics.Palette.Builder(bitmap)
                            .generate(new PaletteCallback((MovieBannerViewHolder) target, 4));
                } catch (Exception e) {
                    Log.e("AdapterSeriesBanner", "Error in color", e);
                }
            }
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {}
}
