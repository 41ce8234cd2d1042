// Stand-in for a library internal (an R8-merged library preference owner, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package gf;

public class k2_2 {
    public Object E;
    public Target Y;

    public static class Target {
        public void Y0(Object key, boolean enabled) {
        }
    }
}
