// Stand-in for a library internal (RecyclerView's LayoutParams, whose decor insets the copied bounds callback reads, under the short name the first commit's
// app/callback2/ActivityCallback.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package b5;

import android.graphics.Rect;
import android.view.ViewGroup;

public class u0_2 extends ViewGroup.MarginLayoutParams {
    public final Rect b = new Rect();

    public u0_2(int width, int height) {
        super(width, height);
    }
}
