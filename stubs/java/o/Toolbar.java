// Stand-in for a library internal (AppCompat's Toolbar, its private menu fields, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package o;

import java.util.List;

public class Toolbar {
    public MenuView u;
    public MenuHost d0;
    public n.j l0;

    public static class MenuView {
        public Presenter N;
    }

    public static class Presenter {
        public boolean k() {
            return false;
        }
    }

    public static class MenuHost {
        public List b;
    }
}
