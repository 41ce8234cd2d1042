// Stand-in for a library internal (the Fragment library's FragmentManager menu provider, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.fragment.app;

public class q0_2 {
    public Manager a;

    public static class Manager {
        public boolean s(n.l_2 menu) {
            return false;
        }
    }
}
