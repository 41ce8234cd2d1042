// Stand-in for a library internal (RecyclerView's ViewBoundsCheck.Callback, under the short name the first commit's
// app/callback2/ActivityCallback.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package b5;

import android.view.View;

public interface t1_2 {
    int h();

    int i();

    View k(int index);

    int d(View view);

    int l(View view);
}
