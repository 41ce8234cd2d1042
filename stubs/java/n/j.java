// Stand-in for a library internal (AppCompat's MenuBuilder.Callback, under the short name the first commit's
// app/ui/DelegateAdapter.kt, app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package n;

import android.view.MenuItem;

public interface j {
    boolean r(l_2 menu, MenuItem item);

    void A(l_2 menu);
}
