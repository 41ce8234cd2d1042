// Stand-in for AppCompat's Toolbar, so that the first commit's library-copy callbacks in
// app/snowflake/ForwardingListener.java and app/ui/DelegateAdapter.kt compile: they read the toolbar's menu view, menu
// host helper and menu listeners, which the real class keeps private, so those files import this class instead of
// androidx.appcompat.widget.Toolbar.
package o;

import android.view.MenuItem;

import java.util.List;

public final class Toolbar {
    public MenuHost d0;
    public z2_2 f0;
    public MenuView u;
    public n.j l0;

    public boolean o() {
        return false;
    }

    /** AndroidX core's MenuHostHelper. */
    public static final class MenuHost {
        public List b;

        public boolean a(MenuItem item) {
            return false;
        }
    }

    /** AppCompat's ActionMenuView and its presenter. */
    public static final class MenuView {
        public Presenter N;
    }

    public static final class Presenter {
        public boolean k() {
            return false;
        }
    }
}
