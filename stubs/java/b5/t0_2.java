// Stand-in for a library internal (RecyclerView's LayoutManager, as the copied bounds callback reads it, under the short name the first commit's
// app/callback2/ActivityCallback.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package b5;

import android.view.View;

public class t0_2 {
    public int n;

    public int D() {
        return 0;
    }

    public int E() {
        return 0;
    }

    public View u(int index) {
        return null;
    }
}
