// Stand-in for a library internal (AppCompat's ToolbarActionBar, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package i;

import android.view.Window;

public final class j0_2 {
    public Decor a;
    public Window.Callback b;

    /** The action bar's toolbar wrapper. */
    public static final class Decor {
        public o.Toolbar a;
    }
}
