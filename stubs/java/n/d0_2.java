// Stand-in for a library internal (AppCompat's SubMenuBuilder, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package n;

public class d0_2 extends l_2 {
    public l_2 T;
}
