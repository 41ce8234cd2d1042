// Stand-in for a library internal (AndroidX CardView, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package u;

import android.graphics.Rect;

public final class a_2 {
    public final Rect x = new Rect();
    public final Rect w = new Rect();

    public static void a(a_2 view, int left, int top, int right, int bottom) {
    }
}
