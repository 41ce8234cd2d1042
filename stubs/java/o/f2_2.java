// Stand-in for a library internal (AppCompat's MenuItemHoverListener, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package o;

import android.view.MenuItem;

public interface f2_2 {
    void C(n.l_2 menu, n.n_2 item);

    void i(n.l_2 menu, MenuItem item);
}
