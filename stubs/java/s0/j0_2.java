// Stand-in for a library internal (AndroidX core's ViewCompat API helper, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package s0;

import android.view.View;

public final class j0_2 {
    public static void c(View view) {
    }
}
