// Stand-in for AppCompat's Toolbar, so that the first commit's library-copy callbacks in
// app/snowflake/ForwardingListener.java compile: they read the toolbar's menu host helper and menu item listener, which
// the real class keeps private, so that file imports this class instead of androidx.appcompat.widget.Toolbar.
package o;

import android.view.MenuItem;

public final class Toolbar {
    public MenuHost d0;
    public z2_2 f0;

    public boolean o() {
        return false;
    }

    /** AndroidX core's MenuHostHelper. */
    public static final class MenuHost {
        public boolean a(MenuItem item) {
            return false;
        }
    }
}
