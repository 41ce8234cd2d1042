// Stand-in for a library internal (AndroidX core's TypefaceCompat implementation, under the short name the first commit's
// app/dispatch/DispatchRunnable.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

public final class TypefaceFactory {
    public static Impl impl;

    public static class Impl {
        public Typeface createFromFonts(Context context, androidx.emoji2.text.u_2.FontResult[] fonts, int style) {
            return null;
        }
    }
}
