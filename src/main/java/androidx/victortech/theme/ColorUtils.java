package androidx.victortech.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

/** Text colours of the theme picker's buttons. */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The selected button's text. */
    public static int colorWhite(Context context) {
        return Color.WHITE;
    }

    /** The other buttons' text: the theme's secondary text colour. */
    public static int colorTitle(Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
        try {
            return values.getColor(0, Color.LTGRAY);
        } finally {
            values.recycle();
        }
    }
}
