// Stand-in for a library internal (the Lifecycle library's ProcessLifecycleOwner, under the short name the first commit's
// app/dispatch/DispatchRunnable.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.lifecycle;

public class g0_2 {
    public int u;
    public int v;
    public boolean w;
    public boolean x;
    public Registry z;

    public static class Registry {
        public void e(m_2 event) {
        }
    }
}
