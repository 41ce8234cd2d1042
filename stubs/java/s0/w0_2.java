// Stand-in for a library internal (AndroidX core's ViewCompat inset dispatch, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package s0;

import android.view.View;

public final class w0_2 {
    public static d2_2 i(View view, d2_2 insets) {
        return insets;
    }

    public static d2_2 b(View view, d2_2 insets) {
        return insets;
    }

    public static java.util.WeakHashMap a;

    public static f1_2 a(android.view.View view) {
        return null;
    }
}
