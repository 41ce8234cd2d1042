package androidx.victortech.optimized;

import android.content.Context;

import com.squareup.picasso.Picasso;

/** The app's one image loader, which the Application registers as Picasso's instance. */
public final class PicassoOptimized {

    private PicassoOptimized() {
    }

    public static Picasso create(Context context) {
        return new Picasso.Builder(context).build();
    }
}
