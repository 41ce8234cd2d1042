package androidx.victortech.material;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.shimmer.ShimmerFrameLayout;

/** The shimmering placeholder a home row shows while its items load. */
public class ShimmerEffects extends ShimmerFrameLayout {

    public ShimmerEffects(Context context) {
        super(context);
    }

    public ShimmerEffects(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
