// Stand-in for a library internal (AppCompat's ActionMode.Callback, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package m;

import android.view.Menu;
import android.view.MenuItem;

public interface a_2 {
    void c(b_2 mode);

    boolean d(b_2 mode, Menu menu);

    boolean e(b_2 mode, Menu menu);

    boolean f(b_2 mode, MenuItem item);
}
